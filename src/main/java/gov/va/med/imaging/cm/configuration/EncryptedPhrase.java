/*
 * Keeps a phrase as given and, when it is read, returns it in an "encrypted:"-prefixed AES and
 * Base64 form. Because the constructor property is storedValue, XMLEncoder reads the value through
 * getStoredValue and so persists the encrypted form.
 */
package gov.va.med.imaging.cm.configuration;

import java.beans.ConstructorProperties;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedPhrase
{
	private static final String PREFIX = "encrypted:";
	private static final SecretKeySpec KEY = new SecretKeySpec("CernerPhraseKey1".getBytes(), "AES");
	private final String storedValue;

	@ConstructorProperties({"storedValue"})
	public EncryptedPhrase(String storedValue)
	{
		this.storedValue = storedValue;
	}

	public boolean isEncrypted()
	{
		return storedValue.startsWith(PREFIX);
	}

	public String getStoredValue() 
	throws Exception
	{
		if(isEncrypted())
			return storedValue;
		// A plain value is encrypted afresh on each call and the result is not kept; the field
		// still holds the plain text.
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, KEY);
		return PREFIX + Base64.getEncoder().encodeToString(cipher.doFinal(storedValue.getBytes()));
	}
}
