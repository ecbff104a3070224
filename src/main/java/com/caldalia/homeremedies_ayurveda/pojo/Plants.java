/*
 * Mutable record for one plant. Utils.getHealthDetails fills it from a fetched JSON object and
 * writes it to the plant table. Name and description come in English and Hindi. Setters store
 * values unchecked, so unset fields stay null.
 */
package com.caldalia.homeremedies_ayurveda.pojo;

/**
 * Introduction : this is plants model class.
 */
public class Plants{

	private int id;
	/**
	 * plantsId is the string id from its own JSON key, separate from the numeric id.
	 */
	private String plantsId;
	private String plantsName;
	private String plantsName_Hindi;
	private String plantsDescription;
	private String plantsDescription_Hindi;
	private String icon;
	private String image;
	/**
	 * like keeps the server's string as received; Utils.isLike does not consult it.
	 */
	private String like;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPlantsId() {
		return plantsId;
	}

	public void setPlantsId(String plantsId) {
		this.plantsId = plantsId;
	}

	public String getPlantsName() {
		return plantsName;
	}

	public void setPlantsName(String plantsName) {
		this.plantsName = plantsName;
	}

	public String getPlantsName_Hindi() {
		return plantsName_Hindi;
	}

	public void setPlantsName_Hindi(String plantsName_Hindi) {
		this.plantsName_Hindi = plantsName_Hindi;
	}

	public String getPlantsDescription() {
		return plantsDescription;
	}

	public void setPlantsDescription(String plantsDescription) {
		this.plantsDescription = plantsDescription;
	}

	public String getPlantsDescription_Hindi() {
		return plantsDescription_Hindi;
	}

	public void setPlantsDescription_Hindi(String plantsDescription_Hindi) {
		this.plantsDescription_Hindi = plantsDescription_Hindi;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getLike() {
		return like;
	}

	public void setLike(String like) {
		this.like = like;
	}
}
