/*
 * A ProxyServices list that also carries a site number, fixed once at construction.
 */
package gov.va.med.imaging.cerner.datasource.proxy;

import gov.va.med.imaging.proxy.services.ProxyServices;

public class CernerProxyServices
extends ProxyServices
{
	private final String siteNumber;

	public CernerProxyServices(String siteNumber)
	{
		this.siteNumber = siteNumber;
	}

	public String getSiteNumber()
	{
		return siteNumber;
	}
}
