/*
 * Mutable record for one disease. Utils.getHealthDetails fills it field by field from a fetched
 * JSON object and then writes it to the disease table. Names, causes and symptoms come in English
 * and Hindi pairs, while the description has a single field. Setters store values unchecked, so a
 * field stays null, or 0 for id, until it is set.
 */
package com.caldalia.homeremedies_ayurveda.pojo;

/**
 * Introduction : this is disease model class.
 */
public class Disease{

	/**
	 * id comes from the JSON with getInt; diseaseId is a separate string id from its own key.
	 */
	private int id;
	private String diseaseId;
	private String diseaseName;
	private String diseaseName_Hindi;
	private String diseaseDescription;
	/**
	 * icon and image hold the strings received from the server, not loaded pictures.
	 */
	private String icon;
	private String image;
	/**
	 * Causes and symptoms each hold the whole list as one string, exactly as received.
	 */
	private String causes;
	private String causes_Hindi;
	private String symptoms;
	private String symptoms_Hindi;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDiseaseId() {
		return diseaseId;
	}

	public void setDiseaseId(String diseaseId) {
		this.diseaseId = diseaseId;
	}

	public String getDiseaseName() {
		return diseaseName;
	}

	public void setDiseaseName(String diseaseName) {
		this.diseaseName = diseaseName;
	}

	public String getDiseaseName_Hindi() {
		return diseaseName_Hindi;
	}

	public void setDiseaseName_Hindi(String diseaseName_Hindi) {
		this.diseaseName_Hindi = diseaseName_Hindi;
	}

	public String getDiseaseDescription() {
		return diseaseDescription;
	}

	public void setDiseaseDescription(String diseaseDescription) {
		this.diseaseDescription = diseaseDescription;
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

	public String getCauses() {
		return causes;
	}

	public void setCauses(String causes) {
		this.causes = causes;
	}

	public String getCauses_Hindi() {
		return causes_Hindi;
	}

	public void setCauses_Hindi(String causes_Hindi) {
		this.causes_Hindi = causes_Hindi;
	}

	public String getSymptoms() {
		return symptoms;
	}

	public void setSymptoms(String symptoms) {
		this.symptoms = symptoms;
	}

	public String getSymptoms_Hindi() {
		return symptoms_Hindi;
	}

	public void setSymptoms_Hindi(String symptoms_Hindi) {
		this.symptoms_Hindi = symptoms_Hindi;
	}
}
