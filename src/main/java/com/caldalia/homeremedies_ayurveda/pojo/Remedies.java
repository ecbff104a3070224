package com.caldalia.homeremedies_ayurveda.pojo;

/**
 * Introduction : this is remedies model class.
 */
public class Remedies{

	/**
	 * A numeric id separate from the three string ids below; the class keeps no relation between
	 * it and them.
	 */
	private int id;
	
	/** The remedies disease id. */
	private String remediesDiseaseId;
	
	/** The remedies id. */
	private String remediesId;
	
	/** The disease id. */
	private String diseaseID;
	
	/** The remedies title. */
	private String remediesTitle;
	
	/** The remedies title hindi. */
	private String remediesTitle_Hindi;
	
	/** The remedies description. */
	private String remediesDescription;
	
	/** The remedies description hindi. */
	private String remediesDescription_Hindi;
	
	/** The image. */
	private String image;
	
	/** The like. */
	private String like;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRemediesDiseaseId() {
		return remediesDiseaseId;
	}

	public void setRemediesDiseaseId(String remediesDiseaseId) {
		this.remediesDiseaseId = remediesDiseaseId;
	}

	public String getRemediesId() {
		return remediesId;
	}

	public void setRemediesId(String remediesId) {
		this.remediesId = remediesId;
	}

	public String getDiseaseID() {
		return diseaseID;
	}

	public void setDiseaseID(String diseaseID) {
		this.diseaseID = diseaseID;
	}

	public String getRemediesTitle() {
		return remediesTitle;
	}

	public void setRemediesTitle(String remediesTitle) {
		this.remediesTitle = remediesTitle;
	}
	
	/**
	 * Returns null unless set; no fallback to remediesTitle is made here.
	 */
	public String getRemediesTitle_Hindi() {
		return remediesTitle_Hindi;
	}

	public void setRemediesTitle_Hindi(String remediesTitle_Hindi) {
		this.remediesTitle_Hindi = remediesTitle_Hindi;
	}
	public String getRemediesDescription() {
		return remediesDescription;
	}

	public void setRemediesDescription(String remediesDescription) {
		this.remediesDescription = remediesDescription;
	}

	public String getRemediesDescription_Hindi() {
		return remediesDescription_Hindi;
	}

	public void setRemediesDescription_Hindi(String remediesDescription_Hindi) {
		this.remediesDescription_Hindi = remediesDescription_Hindi;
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
