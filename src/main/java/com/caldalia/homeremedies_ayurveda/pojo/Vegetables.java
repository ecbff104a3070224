/*
 * Mutable record for one vegetable. Utils.getHealthDetails fills it from a fetched JSON object and
 * writes it to the vegetable table. Name and description come in English and Hindi. Setters store
 * values unchecked, so unset fields stay null, or 0 for id.
 */
package com.caldalia.homeremedies_ayurveda.pojo;

/**
 * Introduction : this is vegetables model class.
 */
public class Vegetables{

	private int id;
	/**
	 * vegetableId is the string id from its own JSON key, separate from the numeric id parsed with
	 * getInt.
	 */
	private String vegetableId;
	private String vegetableName;
	private String vegetableName_Hindi;
	private String vegetableDescription;
	private String vegetableDescription_Hindi;
	/**
	 * icon and image are strings from the server, not loaded images.
	 */
	private String icon;
	private String image;
	/**
	 * like keeps the server's string as received.
	 */
	private String like;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getVegetableId() {
		return vegetableId;
	}

	public void setVegetableId(String vegetableId) {
		this.vegetableId = vegetableId;
	}

	public String getVegetableName() {
		return vegetableName;
	}

	public void setVegetableName(String vegetableName) {
		this.vegetableName = vegetableName;
	}

	public String getVegetableName_Hindi() {
		return vegetableName_Hindi;
	}

	public void setVegetableName_Hindi(String vegetableName_Hindi) {
		this.vegetableName_Hindi = vegetableName_Hindi;
	}

	public String getVegetableDescription() {
		return vegetableDescription;
	}

	public void setVegetableDescription(String vegetableDescription) {
		this.vegetableDescription = vegetableDescription;
	}

	public String getVegetableDescription_Hindi() {
		return vegetableDescription_Hindi;
	}

	public void setVegetableDescription_Hindi(String vegetableDescription_Hindi) {
		this.vegetableDescription_Hindi = vegetableDescription_Hindi;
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
