/*
 * Holds one photo frame's parsed fields; any field whose tag is missing stays 0 or null.
 */
package com.selnedor.lib.model;

/**
 * One entry of the photo-frame list, with the fields XmlParser fills from its tags.
 */
public class PhotoFrameEntry {
	public int id;
	public String name;
	public String nameVi;
	public String web;
	public String des;
	public String desVi;
	public String imgUrl;
	public String playPackage;
}
