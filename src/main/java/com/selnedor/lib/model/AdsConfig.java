/*
 * Holds one value for each tag of the config file. Each field is null until the parser sets it.
 */
package com.selnedor.lib.model;

/**
 * The ads settings of the downloaded config file, one string per tag as XmlParser reads it.
 */
public class AdsConfig {
	public String bannerConfig;
	public String interStartConfig;
	public String interEndConfig;
	public String inAppIconConfig;
	public String inAppExitConfig;
	public String inSlideMenuConfig;

	@Override
	public String toString() {
		// A field that was never set prints as "null", so a missing tag can be seen in the log.
		return "AdsConfig banner=" + bannerConfig + " interStart=" + interStartConfig
				+ " interEnd=" + interEndConfig + " inAppIcon=" + inAppIconConfig
				+ " inAppExit=" + inAppExitConfig + " inSlideMenu=" + inSlideMenuConfig;
	}
}
