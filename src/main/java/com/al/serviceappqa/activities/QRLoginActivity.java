/*
 * Login start screen: it toasts whether a network is available and shows a build label chosen by
 * ApiClient.environment. onViewClicked handles four taps: open the QR camera, show this device's
 * Android ID, open the privacy policy, or share that ID as text.
 */
package com.al.serviceappqa.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.al.digiserv.R;

import app.common.DeviceUtils;
import app.common.NetworkUtils;
import app.network.ApiClient;

public class QRLoginActivity extends Activity {
  @BindView(R.id.btn_scan_qr)
  Button scanQR;
  @BindView(R.id.btn_fetch_dev_id)
  Button fetchDevID;
  @BindView(R.id.tv_dev_id)
  TextView tvDevID;
    @BindView(R.id.btnPrivacyPolicy)
    TextView btnPrivacyPolicy;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Filled only by the fetch button and read by share, so sharing before fetching sends empty
     * text.
     */
    private String deviceId = "";

    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qr_scan);
    try {
      ButterKnife.bind(this);

            // Only informs the user; the screen loads either way.
            if(!NetworkUtils.isNetworkAvailable(QRLoginActivity.this)){
                Toast.makeText(QRLoginActivity.this, "Network Unavailable", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(QRLoginActivity.this, "Network available", Toast.LENGTH_SHORT).show();
            }

            TextView txtwv = (TextView)findViewById(R.id.quality);
            // Matched ignoring case against DEV, QA and PROD; any other value returns early and
            // skips making the label visible.
            if(ApiClient.environment.equalsIgnoreCase("DEV")){
                txtwv.setText("DigiServ V 04.03.2024 (D) 28");
            }else if(ApiClient.environment.equalsIgnoreCase("QA")){
                txtwv.setText("DigiServ V 04.03.2024 (Q) 28");
            }else if(ApiClient.environment.equalsIgnoreCase("PROD")){
                txtwv.setText("DigiServ V 04.03.2024 (P) 28");
            }else{
                return;
            }
          txtwv.setVisibility(View.VISIBLE);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnClick({ R.id.btn_scan_qr, R.id.btn_fetch_dev_id,R.id.btnPrivacyPolicy,R.id.iv_share})
  public void onViewClicked(View view) {
      Intent intent = null;
    switch (view.getId()) {
      case R.id.btn_scan_qr:
         intent = new Intent(QRLoginActivity.this, QRCameraActivity.class);
          // Clears the existing task, so Back from the camera screen does not come back here; the
          // camera's close icon reopens this screen the same way.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
        break;
      case R.id.btn_fetch_dev_id:
        // Also saved in deviceId for the share action.
        deviceId= DeviceUtils.getAndroidId(this);
          tvDevID.setText(deviceId);
        break;
        case R.id.btnPrivacyPolicy:
            intent = new Intent(QRLoginActivity.this, PrivacyPolicyActivity.class);
            startActivity(intent);
            break;

        case R.id.iv_share:
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = deviceId;
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Digiserv");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
             // A chooser lets the user pick the app that receives the plain-text ID.
             intent = Intent.createChooser(sharingIntent, "share using");
            startActivity(intent);

            break;
    }
  }
}
