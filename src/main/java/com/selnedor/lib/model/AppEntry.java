/*
 * Holds one app of the lists. The numbers stay 0 and the strings stay null until the parser sets
 * them.
 */
package com.selnedor.lib.model;

/**
 * One app of the downloaded or bundled lists, with the fields XmlParser fills from its tags.
 */
public class AppEntry {
	public int id;
	public String name;
	public String nameVi;
	/** 1 marks an app meant only for its home region. */
	public int market;
	public String imgUrl;
	public String playPackage;
	public String des;
	public String desVi;
	public String type;
	/** Name of the app's redirect page on the server; empty or null opens the store instead. */
	public String web;

	@Override
	public String toString() {
		// Example: id 3 with name and package unset prints "3 null null".
		return id + " " + name + " " + playPackage;
	}
}
