package com.fast.hdvideo.converter.pstr;

/**
 * One entry of the more-apps list: its logo, relative to the server's folder, and its link.
 */
public class MoreAppItem {

	private String logo;
	private String link;

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
