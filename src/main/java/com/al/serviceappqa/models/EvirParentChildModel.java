/*
 * Groups one CategoryModel with the list of LVtypeModel entries beneath it, as a parent with its
 * children. Both start null, and the setter replaces the whole list.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

public class EvirParentChildModel 
{
	private CategoryModel categoryModel;
	private ArrayList<LVtypeModel>childLvTypeList;
	
	public CategoryModel getCategoryModel() {
		return categoryModel;
	}
	public ArrayList<LVtypeModel> getChildLvTypeList() {
		return childLvTypeList;
	}
	public void setCategoryModel(CategoryModel categoryModel) {
		this.categoryModel = categoryModel;
	}
	public void setChildLvTypeList(ArrayList<LVtypeModel> childLvTypeList) {
		this.childLvTypeList = childLvTypeList;
	}
	
}
