/*
 * Reads and writes one object as java.beans XML in a file named name-version.config. The file sits
 * under the configuration.dir system property, or under the working directory when that property
 * is unset.
 */
package gov.va.med.imaging.datasource;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ProviderConfiguration
{
	private final File file;

	public ProviderConfiguration(String name, double version)
	{
		// The property is read only here, so it must be set before construction;
		// ("FHIRConfiguration", 1.0) gives FHIRConfiguration-1.0.config.
		file = new File(System.getProperty("configuration.dir", "."), name + "-" + version + ".config");
	}

	public Object loadConfiguration() 
	throws IOException
	{
		try(XMLDecoder decoder = new XMLDecoder(new FileInputStream(file)))
		{
			// Only the first object in the file is returned; a missing file raises
			// FileNotFoundException.
			return decoder.readObject();
		}
	}

	public void store(Object configuration) 
	throws IOException
	{
		// Replaces the whole file with the one encoded object.
		try(XMLEncoder encoder = new XMLEncoder(new FileOutputStream(file)))
		{
			encoder.writeObject(configuration);
		}
	}
}
