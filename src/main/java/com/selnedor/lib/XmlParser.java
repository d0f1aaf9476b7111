/*
 * Turns XML into AppEntry lists, a single AppEntry, an AdsConfig, or PhotoFrameEntry lists, using
 * a pull parser. Every method runs the same loop. A start tag clears the collected text, and an
 * app start tag also creates a fresh object. A text event stores its text. An end tag copies that
 * text into the field named by the tag, matched case-insensitively, on the current app's object.
 * Sources are the bundled mdata.xml asset, app-private files written by FileDownloader, or a
 * string body. Exceptions are caught and printed, and each method returns what it had built up to
 * that point.
 */
package com.selnedor.lib;

import android.content.Context;
import android.util.Log;

import com.selnedor.lib.model.AdsConfig;
import com.selnedor.lib.model.AppEntry;
import com.selnedor.lib.model.PhotoFrameEntry;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class XmlParser {
	
	
	/**
	 * Reads the bundled mdata.xml asset as UTF-8. Example: <app><id>7</id><name>A</name></app>
	 * creates an entry at the app start tag, sets id to 7 and name to A at their end tags, and
	 * adds the entry to the list at </app>.
	 */
	public static List<AppEntry> parseDefaultList(Context context)
	{
		Log.d("Test", "parseDefaultList");
		List<AppEntry> myApps = new ArrayList<AppEntry>();
		AppEntry myApp = null;
		BufferedReader xmlReader = null;
		int eventType = 0;
		String text = "";
		try {

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			xmlReader = new BufferedReader(new InputStreamReader(context
					.getAssets().open("mdata.xml"), "UTF-8"));

			if (xmlReader != null) {
				parser.setInput(xmlReader);
			}
			eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// getName is null for text events, which is why only the start-tag and end-tag
				// cases call equalsIgnoreCase on it.
				String name = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					text = "";
					if (name.equalsIgnoreCase("app")) {
						myApp = new AppEntry();
					}
					break;
				case XmlPullParser.TEXT:
					// text is cleared at each start tag, so an empty element such as <name></name>
					// gives "".
					text = parser.getText();
					break;
				case XmlPullParser.END_TAG:
					if (name.equalsIgnoreCase("app")) {
						myApps.add(myApp);
					} else if (name.equalsIgnoreCase("id")) {
						// A non-numeric id is not caught here, so it ends the whole parse through
						// the outer catch, and the list keeps only the entries finished before it.
						myApp.id = Integer.parseInt(text);
					} else if (name.equalsIgnoreCase("name")) {
						myApp.name = text;
					} else if (name.equalsIgnoreCase("nameVi")) {
						myApp.nameVi = text;
					} else if (name.equalsIgnoreCase("market")) {
						try {
							// A non-numeric market is skipped: the field keeps its previous value
							// and parsing goes on.
							myApp.market = Integer.parseInt(text);
						} catch (Exception ex) {

						}
					} else if (name.equalsIgnoreCase("imgUrl")) {
						myApp.imgUrl = text;
					} else if (name.equalsIgnoreCase("playPackage")) {
						myApp.playPackage = text;
					} else if (name.equalsIgnoreCase("des")) {
						myApp.des = text;
					} else if (name.equalsIgnoreCase("desVi")) {
						myApp.desVi = text;
					}else if (name.equalsIgnoreCase("type")) {
						myApp.type = text;
					}else if (name.equalsIgnoreCase("web")) {
						myApp.web = text;
					}
					break;
				}
				eventType = parser.next();
			}
			xmlReader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return myApps;
	}

	/**
	 * Reads the downloaded app-list file. When that file cannot be opened or reports zero
	 * available bytes, no reader is made and an empty list is returned.
	 */
	public static List<AppEntry> parseHoroscopeFileList(Context context) {
		AdsLog.log("Test", "getStackSitesFromFileHoroscope");

		List<AppEntry> myApps = new ArrayList<AppEntry>();
		AppEntry myApp = null;

		FileInputStream fis = null;
		BufferedReader reader = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			try {

				fis = context.openFileInput(FileDownloader.appListsFileName);
			} catch (Exception e) {
				e.printStackTrace();
				fis = null;
			}

			if (fis != null && fis.available() > 0) {

				reader = new BufferedReader(new InputStreamReader(fis));

			}

			if (reader != null) {
				parser.setInput(reader);

				int eventType = parser.getEventType();
				String text = "";
				while (eventType != XmlPullParser.END_DOCUMENT) {
					String name = parser.getName();
					switch (eventType) {
					case XmlPullParser.START_TAG:
						text = "";
						if (name.equalsIgnoreCase("app")) {
							myApp = new AppEntry();
						}
						break;

					case XmlPullParser.TEXT:
						text = parser.getText();
						break;

					case XmlPullParser.END_TAG:

						if (name.equalsIgnoreCase("app")) {
							// The same entry object is added at each </app>, and a new one is only
							// made at the next <app>, so each app element gives one list item.
							myApps.add(myApp);
						} else if (name.equalsIgnoreCase("id")) {
							myApp.id = Integer.parseInt(text);
						} else if (name.equalsIgnoreCase("name")) {
							myApp.name = text;
						} else if (name.equalsIgnoreCase("nameVi")) {
							myApp.nameVi = text;
						} else if (name.equalsIgnoreCase("market")) {

							try {
								myApp.market = Integer.parseInt(text);
							} catch (Exception ex) {
							}
						} else if (name.equalsIgnoreCase("des")) {
							myApp.des = text;
						} else if (name.equalsIgnoreCase("desVi")) {
							myApp.desVi = text;
						} else if (name.equalsIgnoreCase("imgUrl")) {
							myApp.imgUrl = text;
						} else if (name.equalsIgnoreCase("playPackage")) {
							myApp.playPackage = text;
						}else if (name.equalsIgnoreCase("type")) {
							myApp.type = text;
						}else if (name.equalsIgnoreCase("web")) {
							myApp.web = text;
						}
						break;
					}
					eventType = parser.next();
				}
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs after the explicit close too, and also when parsing threw, so both streams end
			// up closed on every path.
			IOUtils.closeQuietly(reader);
			IOUtils.closeQuietly(fis);
		}

		return myApps;

	}

	/**
	 * Reads the named private file, or the bundled mdata.xml when that file is missing or empty.
	 * Unlike the other file readers, it therefore still yields entries before any download has
	 * finished.
	 */
	@SuppressWarnings({ "resource", "deprecation" })
	public static List<AppEntry> parsePopUpAdsList(Context context,
			String fileName) {
		AdsLog.log("Test", "getPopUpAdsList");
		List<AppEntry> popupAdsList = new ArrayList<AppEntry>();
		AppEntry myApp = null;
		FileInputStream fis = null;
		BufferedReader reader = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			try {

				fis = context.openFileInput(fileName);
			} catch (Exception e) {
				e.printStackTrace();
				fis = null;
			}

			// Fall back to the bundled list when no downloaded file is available
			if (fis == null || fis.available() <= 0) {
				reader = new BufferedReader(new InputStreamReader(context
						.getAssets().open("mdata.xml"), "UTF-8"));

			} else {

				reader = new BufferedReader(new InputStreamReader(fis));

			}

			parser.setInput(reader);

			int eventType = parser.getEventType();
			String text = "";
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					text = "";
					if (name.equalsIgnoreCase("app")) {
						myApp = new AppEntry();
					}
					break;

				case XmlPullParser.TEXT:
					text = parser.getText();
					break;

				case XmlPullParser.END_TAG:

					if (name.equalsIgnoreCase("app")) {
						popupAdsList.add(myApp);
					} else if (name.equalsIgnoreCase("id")) {
						// As in the other list parsers, a bad id here stops the parse and keeps
						// only the earlier entries.
						myApp.id = Integer.parseInt(text);
					} else if (name.equalsIgnoreCase("name")) {
						myApp.name = text;
					} else if (name.equalsIgnoreCase("nameVi")) {
						myApp.nameVi = text;
					} else if (name.equalsIgnoreCase("market")) {
						try {
							myApp.market = Integer.parseInt(text);
						} catch (Exception ex) {
						}

					} else if (name.equalsIgnoreCase("des")) {
						myApp.des = text;
					} else if (name.equalsIgnoreCase("desVi")) {
						myApp.desVi = text;
					} else if (name.equalsIgnoreCase("imgUrl")) {
						myApp.imgUrl = text;
					} else if (name.equalsIgnoreCase("playPackage")) {
						myApp.playPackage = text;
					}else if (name.equalsIgnoreCase("type")) {
						myApp.type = text;
					}else if (name.equalsIgnoreCase("web")) {
						myApp.web = text;
					}
					break;
				}
				eventType = parser.next();
			}

			if (reader != null) {
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(reader);
			IOUtils.closeQuietly(fis);
		}

		AdsLog.log("Test", "Parse PopUpAdsList completed");
		return popupAdsList;
	}

	/**
	 * Returns the entry from the first app element only, filling just des, desVi, playPackage and
	 * web; any other tags are ignored. A missing or empty file gives null, and so does any
	 * exception, because the catch resets myApp.
	 */
	public static AppEntry parseNewApp(Context context, String fileName) {
		AdsLog.log("Test", "parseNewApp");
		AppEntry myApp = null;
		FileInputStream fis = null;
		BufferedReader reader = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			try {

				fis = context.openFileInput(fileName);
			} catch (Exception e) {
				e.printStackTrace();
				fis = null;
			}

			if (fis != null && fis.available() > 0) {

				reader = new BufferedReader(new InputStreamReader(fis));

				parser.setInput(reader);

				int eventType = parser.getEventType();
				String text = "";
				while (eventType != XmlPullParser.END_DOCUMENT) {
					String name = parser.getName();
					switch (eventType) {
					case XmlPullParser.START_TAG:
						text = "";
						if (name.equalsIgnoreCase("app")) {
							myApp = new AppEntry();
						}
						break;

					case XmlPullParser.TEXT:
						text = parser.getText();
						break;

					case XmlPullParser.END_TAG:

						if (name.equalsIgnoreCase("app")) {

							AdsLog.log("Test", "Parse parseNewApp completed");
							// Returning inside the try still runs the finally block, which closes
							// the reader and the file stream.
							return myApp;
						} else if (name.equalsIgnoreCase("des")) {
							myApp.des = text;
						} else if (name.equalsIgnoreCase("desVi")) {
							myApp.desVi = text;
						} else if (name.equalsIgnoreCase("playPackage")) {
							myApp.playPackage = text;
						}else if (name.equalsIgnoreCase("web")) {
							myApp.web = text;
						}
						break;
					}
					eventType = parser.next();
				}

				if (reader != null) {
					reader.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			myApp = null;
		} finally {
			IOUtils.closeQuietly(reader);
			IOUtils.closeQuietly(fis);
		}

		// Without an app element, myApp is still null here.
		return myApp;
	}

	/**
	 * Builds the ad settings from an XML string and returns as soon as the first </app> closes.
	 * Unlike parseNewApp, an exception here leaves config as it stood, so a partly filled object
	 * can come back; a body with no app element gives null.
	 */
	public static AdsConfig parseAppConfig(String body) {
		AdsConfig config = null;

		try {

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			BufferedReader xmlReader = new BufferedReader(
					new StringReader(body));

			if (xmlReader != null) {
				parser.setInput(xmlReader);
			}
			int eventType = parser.getEventType();
			String text = "";
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					text = "";
					if (name.equalsIgnoreCase("app")) {
						config = new AdsConfig();
					}
					break;

				case XmlPullParser.TEXT:
					text = parser.getText();
					break;

				case XmlPullParser.END_TAG:

					if (name.equalsIgnoreCase("app")) {
						return config;
					} else if (name.equalsIgnoreCase("bannerConfig")) {
						config.bannerConfig = text;
					} else if (name.equalsIgnoreCase("InterStartConfig")) {
						// Tag names are matched ignoring case, so InterStartConfig and
						// interstartconfig fill the same field.
						config.interStartConfig = text;
					} else if (name.equalsIgnoreCase("InterEndConfig")) {
						config.interEndConfig = text;
					} else if (name.equalsIgnoreCase("InAppIconConfig")) {
						config.inAppIconConfig = text;
					} else if (name.equalsIgnoreCase("InAppExitConfig")) {
						config.inAppExitConfig = text;
					} else if (name.equalsIgnoreCase("InSlideMenuConfig")) {
						config.inSlideMenuConfig = text;
					}
					break;
				}
				eventType = parser.next();
			}
			xmlReader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return config;
	}

	/**
	 * Runs the same loop over a string body and produces PhotoFrameEntry objects; market and type
	 * tags are not read here.
	 */
	public static List<PhotoFrameEntry> parseAppsFromString(String body){
		BufferedReader xmlReader = null;
		List<PhotoFrameEntry> myApps = new ArrayList<PhotoFrameEntry>();
		PhotoFrameEntry myApp = null;

		try {

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			xmlReader = new BufferedReader(new StringReader(body));

			if (xmlReader != null) {
				parser.setInput(xmlReader);
			}
			int eventType = parser.getEventType();
			String text = "";
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					text = "";
					if (name.equalsIgnoreCase("app")) {
						myApp = new PhotoFrameEntry();
					}
					break;

				case XmlPullParser.TEXT:
					text = parser.getText();
					break;

				case XmlPullParser.END_TAG:
					if (name.equalsIgnoreCase("app")) {
						myApps.add(myApp);
					} else if (name.equalsIgnoreCase("id")) {
						// A non-numeric id ends the parse through the outer catch, and the entries
						// finished before it are returned.
						myApp.id = Integer.parseInt(text);
					} else if (name.equalsIgnoreCase("name")) {
						myApp.name = text;
					} else if (name.equalsIgnoreCase("nameVi")) {
						myApp.nameVi = text;
					} else if (name.equalsIgnoreCase("web")) {
						myApp.web = text;
					} else if (name.equalsIgnoreCase("des")) {
						myApp.des = text;
					} else if (name.equalsIgnoreCase("desVi")) {
						myApp.desVi = text;
					} else if (name.equalsIgnoreCase("imgUrl")) {
						myApp.imgUrl = text;
					} else if (name.equalsIgnoreCase("playPackage")) {
						myApp.playPackage = text;
					}else if (name.equalsIgnoreCase("web")) {
						myApp.web = text;
					}
					break;
				}
				eventType = parser.next();
			}
			if(xmlReader != null){
				xmlReader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return myApps;
	}
}
