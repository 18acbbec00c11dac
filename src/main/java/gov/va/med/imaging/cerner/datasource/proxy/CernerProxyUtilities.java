/*
 * Connects the imaging data source to a Cerner-side CAMM service and a FHIR endpoint, reading
 * hosts, ports, protocol and expected versions from a CMDataSourceConfiguration. It builds proxy
 * service lists, maps a VIX patient identifier to a Cerner person id, and queries CAMM version,
 * health and ping services. The version result lives in two static fields that only the
 * synchronized check reads and writes. Lookups catch their checked failures, log them and return
 * null, false or "unknown" instead of throwing.
 */
package gov.va.med.imaging.cerner.datasource.proxy;

import gov.va.med.PatientIdentifier;
import gov.va.med.imaging.artifactsource.ResolvedArtifactSource;
import gov.va.med.imaging.cerner.datasource.v1.CernerHealthDataSourceServiceV1;
import gov.va.med.imaging.cerner.datasource.v1.CernerPingDataSourceServiceV1;
import gov.va.med.imaging.cerner.datasource.v1.CernerVersionDataSourceServiceV1;
import gov.va.med.imaging.cm.DataSourceProviderVersion;
import gov.va.med.imaging.cm.configuration.CMDataSourceConfiguration;
import gov.va.med.imaging.cm.configuration.FHIRConfiguration;
import gov.va.med.imaging.core.interfaces.exceptions.ConnectionException;
import gov.va.med.imaging.core.interfaces.exceptions.MethodException;
import gov.va.med.imaging.datasource.ProviderConfiguration;
import gov.va.med.imaging.exchange.business.Version;
import gov.va.med.imaging.fhir.proxy.CernerFHIRPersonId;
import gov.va.med.imaging.fhir.util.FHIRCommonUtilities;
import gov.va.med.imaging.proxy.services.ProxyServiceType;
import gov.va.med.imaging.proxy.services.ProxyServices;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.JSONException;

public class CernerProxyUtilities 
{

	/**
	 * Shared by all static methods.
	 */
	private static final Logger logger = LogManager.getLogger(CernerProxyUtilities.class);
	
	/**
	 * Marker values for versionChecked; they are compared ignoring case.
	 */
	private static final String VERSION_CHECKED = "CHECKED";
	private static final String VERSION_NOT_CHECKED= "NOTCHECKED";
	
	// the version compatibility check is only done once, its result is cached
	private static String versionChecked = VERSION_NOT_CHECKED;
	private static boolean versionCompatible = false;
	
	/**
	 * Returns a CernerProxyServices tagged with the configuration's Cerner site number, holding a
	 * single CernerProxyService aimed at the configured CAMM host and port for the requested
	 * service type.
	 */
	public static ProxyServices getProxyServices(CMDataSourceConfiguration cernerServerConfiguration, 
			String siteNumber, 
			String serviceName, 
			String datasourceVersion, 
			ProxyServiceType proxyServiceType) 
	{
		String host = cernerServerConfiguration.getCammServiceHost();
		int port = cernerServerConfiguration.getCammServicePort();
		String cernerSiteNumber = cernerServerConfiguration.getCernerSiteNumber();
		
		CernerProxyServices proxyServices = new CernerProxyServices(cernerSiteNumber);
		proxyServices.add(new CernerProxyService(cernerServerConfiguration, host, port, proxyServiceType));
		return proxyServices;
	}
	
	public static String getCernerPatientId(String routingTokenString, PatientIdentifier vixIdentifier) throws MethodException
	{		
		// Loads the FHIR settings on every call.
		ProviderConfiguration fhirProviderConfiguration = new ProviderConfiguration("FHIRConfiguration", 1.0);
		FHIRConfiguration fhirConfiguration;
		try 
		{
			fhirConfiguration = (FHIRConfiguration)fhirProviderConfiguration.loadConfiguration();
			// Writes the configuration back when either the truststore or keystore phrase reports
			// it is not encrypted.
			if(!fhirConfiguration.getFhirTruststoreInPhrase().isEncrypted() || 
			   !fhirConfiguration.getFhirKeystoreInPhrase().isEncrypted())
			{
				fhirProviderConfiguration.store(fhirConfiguration);
			}
		} 
		catch (IOException e) 
		{
			// A configuration load failure yields null rather than an exception, so callers must
			// handle a null id.
			logger.error(e);
			return null;
		}
		
		
		CernerFHIRPersonId cernerPersonId = null;
		try 
		{
			// Sends the value of the VIX identifier to the FHIR person lookup; parse and
			// connection failures below also yield null.
			cernerPersonId = FHIRCommonUtilities.getCernerPersonId(fhirConfiguration, vixIdentifier.getValue());
		} 
		catch (JSONException jx) 
		{
			logger.error(jx);
			return null;
		}
		catch(ConnectionException cx)
		{
			logger.error(cx);
			return null;
		}
		
		return cernerPersonId.getCernerPersonId();
	}
	
	/**
	 * Synchronized so that concurrent callers cannot both run the remote check or see
	 * versionChecked and versionCompatible half updated.
	 */
	public static synchronized boolean isCernerVersionCompatible(ResolvedArtifactSource resolvedArtifactSource, 
			CMDataSourceConfiguration cmDataSourceConfiguration)
	{
		if(versionChecked.equalsIgnoreCase(VERSION_CHECKED))
		{
			return versionCompatible;
		}
		
		try 
		{	
			// an incompatible answer is cached; a failed call is tried again next time
			versionChecked = VERSION_CHECKED;
			
			CernerVersionDataSourceServiceV1 versionService = new CernerVersionDataSourceServiceV1(
					resolvedArtifactSource, cmDataSourceConfiguration.getCammProtocol());
			
			DataSourceProviderVersion actualCammVersion = versionService.getCammVersion(cmDataSourceConfiguration);
			
			String artifact = cmDataSourceConfiguration.getCammExpectedArtifactName();
			String version = cmDataSourceConfiguration.getCammExpectedVersion();
			// The third argument is passed as null; only the artifact name and version are
			// compared.
			DataSourceProviderVersion expectedCammVersion = new DataSourceProviderVersion(artifact, version, null);
			
			// Missing artifact names on either side count as incompatible and are cached as such.
			if(actualCammVersion == null || actualCammVersion.getArtifactName() == null || 
			   expectedCammVersion == null || expectedCammVersion.getArtifactName() == null)
			{
				logger.error("Failed to determine if Cerner version is compatible. CammVersion or ArtifactName is null.");
				return false;
			}
			// Artifact names must match ignoring case before versions are compared.
			if(!actualCammVersion.getArtifactName().equalsIgnoreCase(expectedCammVersion.getArtifactName()))
			{
				logger.error("Failed to determine if Cerner version is compatible. ArtifactName is does not match.");
				return false;
			}
			// Both version strings go through Version so that compareTo, not string order,
			// decides; an actual version equal to or newer than the expected one falls through to
			// success.
			Version expectedVersion = new Version(expectedCammVersion.getVersion());
			Version actualVersion = new Version(actualCammVersion.getVersion());
			// a server older than the expected version is rejected
			if(expectedVersion.compareTo(actualVersion) > 0)
			{
				return false;
			}
		} 
		catch (MethodException mX) 
		{
			// Resetting the flag means the next caller repeats the remote check.
			versionChecked = VERSION_NOT_CHECKED;
			logger.error("Failed to determine if Cerner version is compatible.");
			return false;
		} 
		catch (ConnectionException cX) 
		{
			versionChecked = VERSION_NOT_CHECKED;
			logger.error("Failed to determine if Cerner version is compatible.");
			return false;
		}
		
		// if we made it here, it has passed muster
		versionCompatible = true;
		return true;
	}
	public static String getCernerHealth(ResolvedArtifactSource resolvedArtifactSource, 
			CMDataSourceConfiguration cmDataSourceConfiguration)
	{
		try 
		{	
			CernerHealthDataSourceServiceV1 healthService = new CernerHealthDataSourceServiceV1(
					resolvedArtifactSource, cmDataSourceConfiguration.getCammProtocol());
			// Returns the service's answer as is; a failed call falls through to "unknown".
			return healthService.getCammHealth(cmDataSourceConfiguration);
		} 
		catch (MethodException mX) 
		{
			logger.error("Failed to determine Cerner health.");
		} 
		catch (ConnectionException cX) 
		{
			logger.error("Failed to determine Cerner health.");
		}
		
		// Also reached after a logged MethodException or ConnectionException; the exception itself
		// is not logged.
		return "unknown";
	}

	public static String getCernerPing(ResolvedArtifactSource resolvedArtifactSource, 
			CMDataSourceConfiguration cmDataSourceConfiguration)
	{
		try 
		{	
			CernerPingDataSourceServiceV1 pingService = new CernerPingDataSourceServiceV1(
					resolvedArtifactSource, cmDataSourceConfiguration.getCammProtocol());
			// Same pattern as getCernerHealth, using the ping service.
			return pingService.getCammPing(cmDataSourceConfiguration);
		} 
		catch (MethodException mX) 
		{
			logger.error("Failed to determine Cerner ping.");
		} 
		catch (ConnectionException cX) 
		{
			logger.error("Failed to determine Cerner ping.");
		}
		
		return "unknown";
	}
}
