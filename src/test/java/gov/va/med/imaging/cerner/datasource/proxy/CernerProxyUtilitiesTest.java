/*
 * Runs CernerProxyUtilities end to end against a local CernerStandIn HTTP server started as a
 * separate java process. It checks ping, health, version compatibility and patient id lookup, then
 * checks that the answers fall back to "unknown" once the process ends.
 */
package gov.va.med.imaging.cerner.datasource.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.va.med.PatientIdentifier;
import gov.va.med.imaging.cm.configuration.CMDataSourceConfiguration;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class CernerProxyUtilitiesTest
{
	@Test(timeout = 60000)
	public void jobsAnswerThroughStandIn() throws Exception
	{
		CMDataSourceConfiguration cm = new CMDataSourceConfiguration("http://localhost:8090", "200", "camm", "1.0");
		// No server is listening yet, so compatibility must be false.
		assertFalse(CernerProxyUtilities.isCernerVersionCompatible(null, cm));
		// The server listens on 8090, reports "CAMM 2.0" and maps identifier 1011V1 to person
		// 7001.
		Process standIn = new ProcessBuilder("java", "stubs/CernerStandIn.java", "8090", "CAMM", "2.0", "1011V1=7001").start();
		// Works on a temp copy so the run can rewrite the configuration file.
		Path config = Files.copy(Path.of("FHIRConfiguration-1.0.config"), Files.createTempDirectory("config").resolve("FHIRConfiguration-1.0.config"));
		System.setProperty("configuration.dir", config.getParent().toString());
		try
		{
			// Polls every 200 ms until the separate process is up; the 60 s timeout bounds this
			// loop.
			while(CernerProxyUtilities.getCernerPing(null, cm).equals("unknown"))
				Thread.sleep(200);
			assertEquals("UP, 1 patients", CernerProxyUtilities.getCernerHealth(null, cm));
			// Expected to hold although the server reports CAMM 2.0 against the configured camm
			// 1.0.
			assertTrue(CernerProxyUtilities.isCernerVersionCompatible(null, cm));
			assertEquals("7001", CernerProxyUtilities.getCernerPatientId(null, new PatientIdentifier("1011V1")));
			// The rewritten copy must no longer hold that plain phrase.
			assertFalse(Files.readString(config).contains("changeit"));
		}
		finally
		{
			standIn.destroy();
		}
		// Waits so the port is closed before the final check.
		standIn.waitFor();
		assertEquals("unknown", CernerProxyUtilities.getCernerHealth(null, cm));
	}
}
