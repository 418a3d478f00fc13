package app.elrenix;

import androidx.fragment.app.Fragment;

/**
 * Fragment type that RenraVexFragment3 looks up by its class name as a tag.
 */
public class SiblingFragment extends Fragment {
}
