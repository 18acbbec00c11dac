/*
 * Holds the FHIR server base URL and two EncryptedPhrase values. @ConstructorProperties lets
 * XMLEncoder rebuild it through the constructor, so a stored copy writes each phrase through that
 * phrase's getStoredValue.
 */
package gov.va.med.imaging.cm.configuration;

import java.beans.ConstructorProperties;

public class FHIRConfiguration
{
	private final String fhirServerUrl;
	private final EncryptedPhrase fhirTruststoreInPhrase;
	private final EncryptedPhrase fhirKeystoreInPhrase;

	@ConstructorProperties({"fhirServerUrl", "fhirTruststoreInPhrase", "fhirKeystoreInPhrase"})
	public FHIRConfiguration(String fhirServerUrl, EncryptedPhrase fhirTruststoreInPhrase, 
			EncryptedPhrase fhirKeystoreInPhrase)
	{
		this.fhirServerUrl = fhirServerUrl;
		this.fhirTruststoreInPhrase = fhirTruststoreInPhrase;
		this.fhirKeystoreInPhrase = fhirKeystoreInPhrase;
	}

	/**
	 * FHIRCommonUtilities appends "/Patient?identifier=" to this URL, so a trailing slash here
	 * would give a double slash.
	 */
	public String getFhirServerUrl()
	{
		return fhirServerUrl;
	}

	public EncryptedPhrase getFhirTruststoreInPhrase()
	{
		return fhirTruststoreInPhrase;
	}

	public EncryptedPhrase getFhirKeystoreInPhrase()
	{
		return fhirKeystoreInPhrase;
	}
}
