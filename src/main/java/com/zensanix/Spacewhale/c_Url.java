/*
 * Splits a URL string into scheme, user, password, domain, port, path, query and fragment fields.
 * The constructor stores a default scheme and port and calls p_Set2, which resets every part
 * before parsing so a reused instance keeps nothing from the previous URL; p_FullPath and the
 * getters then read the parsed fields.
 */
package com.zensanix.Spacewhale;

class c_Url extends Object{
	String defaultScheme = "";
	int defaultPort = 0;
	String url = "";
	
	// Parts
	String scheme = "";
	String username = "";
	String password = "";
	String domain = "";
	int port = 0;
	String path = "";
	String query = "";
	String fragment = "";
	
	public final void p_Set2(String url) {
		this.url = url;
		scheme = defaultScheme;
		username = "";
		password = "";
		domain = "";
		port = defaultPort;
		// Path stays "/" when no slash comes before pathEnd.
		path = "/";
		query = "";
		fragment = "";
		int index = 0;
		
		int queryIndex = url.indexOf("?", 0);
		int fragmentIndex = url.indexOf("#", 0);
		int pathEnd = 0;
		
		// pathEnd ends the authority and path at the first "?" or "#". A "?" after "#" belongs to
		// the fragment, so queryIndex is cleared.
		if(queryIndex == -1 && fragmentIndex == -1) {
			pathEnd = url.length();
		} else if(queryIndex > -1 && fragmentIndex > -1) {
			if(queryIndex < fragmentIndex) {
				pathEnd = queryIndex;
			} else {
				pathEnd = fragmentIndex;
				queryIndex = -1;
			}
		} else if(queryIndex > -1) {
			pathEnd = queryIndex;
		} else {
			pathEnd = fragmentIndex;
		}
		
		// scheme
		int pos = url.indexOf("://", index);
		// Only a "://" before pathEnd counts, so one inside the query leaves the default scheme.
		if(pos > -1 && pos < pathEnd) {
			scheme = bb_std_lang.slice(url, index, pos);
			index = pos + 3;
			
		}
		
		// username:password
		pos = url.indexOf("@", index);
		// Only an "@" before the first slash is in the authority; one in the path is not.
		int authorityEnd = url.indexOf("/", index);
		if(pos > -1 && pos < pathEnd && (authorityEnd == -1 || pos < authorityEnd)) {
			// A colon before the "@" splits user from password, so "u:p@host" gives username "u"
			// and password "p"; without one the whole part is the username.
			int auth = url.indexOf(":", index);
			if(auth > -1 && auth < pos) {
				username = bb_std_lang.slice(url, index, auth);
				password = bb_std_lang.slice(url, auth + 1, pos);
			} else {
				username = bb_std_lang.slice(url, index, pos);
			}
			
			index = pos + 1;
		}
		
		int portIndex = url.indexOf(":", index);
		int slashIndex = url.indexOf("/", index);
		
		// A colon or slash at or past pathEnd lies in the query or fragment and is ignored.
		if(portIndex > -1 && portIndex >= pathEnd) {
			portIndex = -1;
		}
		
		if(slashIndex > -1 && slashIndex >= pathEnd) {
			slashIndex = -1;
		}
		
		if(portIndex == -1 && slashIndex == -1) {
			domain = bb_std_lang.slice(url, index, pathEnd);
		} else if(portIndex > -1 && slashIndex > -1) {
			// The port is read only when its colon precedes the first slash; "host/a:b" keeps the
			// default port and gets path "/a:b".
			if(portIndex < slashIndex) {
				domain = bb_std_lang.slice(url, index, portIndex);
				// Integer.parseInt throws NumberFormatException when the trimmed text between
				// colon and slash is empty or not a number.
				port = Integer.parseInt(bb_std_lang.slice(url, portIndex + 1, slashIndex).trim());
				path = bb_std_lang.slice(url, slashIndex, pathEnd);
			} else {
				domain = bb_std_lang.slice(url, index, slashIndex);
				path = bb_std_lang.slice(url, slashIndex, pathEnd);
			}
		} else if(portIndex > -1) {
			domain = bb_std_lang.slice(url, index, portIndex);
			port = Integer.parseInt(bb_std_lang.slice(url, portIndex + 1, pathEnd).trim());
		} else {
			domain = bb_std_lang.slice(url, index, slashIndex);
			path = bb_std_lang.slice(url, slashIndex, pathEnd);
		}
		
		if(queryIndex > -1) {
			if(fragmentIndex > -1) {
				query = bb_std_lang.slice(url, queryIndex + 1, fragmentIndex);
			} else {
				query = bb_std_lang.slice(url, queryIndex + 1);
			}
		}
		
		if(fragmentIndex > -1) {
			fragment = bb_std_lang.slice(url, fragmentIndex + 1);
		}
		
	}
	
	public final c_Url m_Url_new(String url, String scheme, int port) {
		this.defaultScheme = scheme;
		this.defaultPort = port;
		this.p_Set2(url);
		
		return this;
	}
	
	public final c_Url m_Url_new2() {
		return this;
	}
	
	/**
	 * Rebuilds the path, appending "?query" and "#fragment" only when each is non-empty, so a bare
	 * "?" with an empty query is dropped.
	 */
	public final String p_FullPath() {
		String tmpPath = path;
		
		if(query.length() != 0) {
			tmpPath = tmpPath + "?" + query;
		}
		
		if(fragment.length() != 0) {
			tmpPath = tmpPath + "#" + fragment;
		}
		
		return tmpPath;
	}
	
	public final String p_Domain() {
		return domain;
	}
	
	public final int p_Port() {
		return port;
	}
}
