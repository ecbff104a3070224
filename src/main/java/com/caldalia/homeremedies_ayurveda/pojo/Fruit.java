/*
 * Mutable record for one fruit. Utils.getHealthDetails fills it from a fetched JSON object and
 * writes it to the fruit table. Name and description come in English and Hindi. Setters store
 * values unchecked.
 */
package com.caldalia.homeremedies_ayurveda.pojo;

/**
 * Introduction : this is fruit model class.
 */
public class Fruit{

	private int id;
	private String fruitId;
	private String fruitName;
	private String fruitName_Hindi;
	private String fruitDescription;
	private String fruitDescription_Hindi;
	private String icon;
	private String image;
	/**
	 * like keeps the server's string unparsed. Utils.isLike works on its own id list and does not
	 * read this field.
	 */
	private String like;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFruitId() {
		return fruitId;
	}

	/**
	 * Spelled setfruitId with a lower-case f; Utils.getHealthDetails calls it by that name.
	 */
	public void setfruitId(String fruitId) {
		this.fruitId = fruitId;
	}

	public String getFruitName() {
		return fruitName;
	}

	public void setFruitName(String fruitName) {
		this.fruitName = fruitName;
	}

	public String getFruitName_Hindi() {
		return fruitName_Hindi;
	}

	public void setFruitName_Hindi(String fruitName_Hindi) {
		this.fruitName_Hindi = fruitName_Hindi;
	}

	public String getFruitDescription() {
		return fruitDescription;
	}

	public void setFruitDescription(String fruitDescription) {
		this.fruitDescription = fruitDescription;
	}

	public String getFruitDescription_Hindi() {
		return fruitDescription_Hindi;
	}

	public void setFruitDescription_Hindi(String fruitDescription_Hindi) {
		this.fruitDescription_Hindi = fruitDescription_Hindi;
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
