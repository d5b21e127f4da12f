/*
 * Builds a UserIdentity describing the platform's TLS setup and memoizes it under synchronization.
 * Identifier and label hold the encoded supported and default cipher suites. Value and source hold
 * the default and supported protocol lists.
 */
package com.teltatec.signalssdk;

import java.util.Arrays;

import javax.net.ssl.SSLContext;

public class TlsDataCollector implements TlsDataCreator {
	private UserIdentity tlsData = null;

	@Override
	public synchronized UserIdentity getTlsData() {
		if(this.tlsData != null){
			return this.tlsData;
		}
		SSLContext context;  
		try {
			context = SSLContext.getInstance("TLS"); 

			// Null managers and random source let the platform use its defaults.
			context.init(null, null, null);
			this.tlsData = new UserIdentity();
			String ciphers = CipherSuiteCodes.encodeCipherSuites(context.getSupportedSSLParameters().getCipherSuites());
			this.tlsData.setIdentifier(ciphers);
			ciphers = CipherSuiteCodes.encodeCipherSuites(context.getDefaultSSLParameters().getCipherSuites());
			this.tlsData.setLabel(ciphers);
			String[] protocols = context.getDefaultSSLParameters().getProtocols();
			if(protocols != null){
				// Strips the brackets from Arrays.toString, so ["TLSv1.2","TLSv1.3"] becomes
				// "TLSv1.2, TLSv1.3".
				this.tlsData.setValue(Arrays.toString(protocols).replace("[","").replace("]","").trim());
			}
			String[] supportedProtocols = context.getSupportedSSLParameters().getProtocols();
			if(supportedProtocols != null){
				this.tlsData.setSource(Arrays.toString(supportedProtocols).replace("[","").replace("]","").trim());
			}
			return this.tlsData;
		} catch (Exception e) {
			Logger2.error(e,"Failed to create TLS data points");
		}
		// Reached only when an exception is logged.
		return null;
	}
}
