/*
 * Holds one health tip as mutable fields with plain getters and setters: an int id, a string id, a
 * name and a description each with a second _Hindi variant, and like, icon and image values.
 * Nothing is validated or derived, so each getter returns exactly what its setter last stored, or
 * 0/null when never set.
 */
package com.caldalia.homeremedies_ayurveda.pojo;

/**
 * Introduction : this is health tips model class.
 */
public class HealthTips{

	/**
	 * A numeric id kept apart from the string healthTipsID; the class never links them, so setting
	 * one leaves the other unchanged.
	 */
	private int id;
	
	/** The health tips id. */
	private String healthTipsID;
	
	/** The health tips name. */
	private String healthTipsName;
	
	/**
	 * Stored independently of healthTipsName; nothing here falls back from one language field to
	 * the other when one is null.
	 */
	private String healthTipsName_Hindi;
	
	private String healthTipsDescription;
	
	private String healthTipsDescription_Hindi;
	
	/**
	 * Kept as a String rather than a number, so a caller that counts or compares likes must parse
	 * it first, e.g. "12" to 12.
	 */
	private String healthTipsLike;
	
	private String healthTipsIcon;
	
	private String healthTipsImage;

	/**
	 * Returns 0 for an object whose id was never set, since that is the int default.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getHealthTipsID() {
		return healthTipsID;
	}

	public void setHealthTipsID(String healthTipsID) {
		this.healthTipsID = healthTipsID;
	}

	public String getHealthTipsName() {
		return healthTipsName;
	}

	public void setHealthTipsName(String healthTipsName) {
		this.healthTipsName = healthTipsName;
	}
	
	public String getHealthTipsName_Hindi() {
		return healthTipsName_Hindi;
	}

	public void setHealthTipsName_Hindi(String healthTipsName_Hindi) {
		this.healthTipsName_Hindi = healthTipsName_Hindi;
	}

	public String getHealthTipsDescription() {
		return healthTipsDescription;
	}

	public void setHealthTipsDescription(String healthTipsDescription) {
		this.healthTipsDescription = healthTipsDescription;
	}

	public String getHealthTipsDescription_Hindi() {
		return healthTipsDescription_Hindi;
	}

	public void setHealthTipsDescription_Hindi(String healthTipsDescription_Hindi) {
		this.healthTipsDescription_Hindi = healthTipsDescription_Hindi;
	}

	public String getHealthTipsLike() {
		return healthTipsLike;
	}

	public void setHealthTipsLike(String healthTipsLike) {
		this.healthTipsLike = healthTipsLike;
	}

	public String getHealthTipsIcon() {
		return healthTipsIcon;
	}

	public void setHealthTipsIcon(String healthTipsIcon) {
		this.healthTipsIcon = healthTipsIcon;
	}

	public String getHealthTipsImage() {
		return healthTipsImage;
	}

	public void setHealthTipsImage(String healthTipsImage) {
		this.healthTipsImage = healthTipsImage;
	}
}
