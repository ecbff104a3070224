/*
 * Mutable record for one yoga entry. Utils.getHealthDetails fills it from a fetched JSON object
 * and writes it to the yoga table. Name and description come in English and Hindi. Setters store
 * values unchecked.
 */
package com.caldalia.homeremedies_ayurveda.pojo;

/**
 * Introduction : this is yoga model class.
 */
public class Yoga{

	private int id;
	/**
	 * yogaId is the string id from its own JSON key, separate from the numeric id.
	 */
	private String yogaId;
	private String yogaName;
	private String yogaName_Hindi;
	private String yogaDescription;
	private String yogaDescription_Hindi;
	private String icon;
	private String image;
	/**
	 * like keeps the server's string unparsed; Utils.isLike keeps liked ids separately.
	 */
	private String like;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getYogaId() {
		return yogaId;
	}

	public void setYogaId(String yogaId) {
		this.yogaId = yogaId;
	}

	public String getYogaName() {
		return yogaName;
	}

	public void setYogaName(String yogaName) {
		this.yogaName = yogaName;
	}

	public String getYogaName_Hindi() {
		return yogaName_Hindi;
	}

	public void setYogaName_Hindi(String yogaName_Hindi) {
		this.yogaName_Hindi = yogaName_Hindi;
	}

	public String getYogaDescription() {
		return yogaDescription;
	}

	public void setYogaDescription(String yogaDescription) {
		this.yogaDescription = yogaDescription;
	}

	public String getYogaDescription_Hindi() {
		return yogaDescription_Hindi;
	}

	public void setYogaDescription_Hindi(String yogaDescription_Hindi) {
		this.yogaDescription_Hindi = yogaDescription_Hindi;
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
