/*
 * Builds a proxy service whose address joins the configuration's protocol, host, port and service
 * type into one URL for ProxyService.
 */
package gov.va.med.imaging.cerner.datasource.proxy;

import gov.va.med.imaging.cm.configuration.CMDataSourceConfiguration;
import gov.va.med.imaging.proxy.services.ProxyService;
import gov.va.med.imaging.proxy.services.ProxyServiceType;

public class CernerProxyService
extends ProxyService
{
	public CernerProxyService(CMDataSourceConfiguration configuration, String host, int port, 
			ProxyServiceType proxyServiceType)
	{
		super(configuration.getCammProtocol() + "://" + host + ":" + port + "/" + proxyServiceType);
	}
}
