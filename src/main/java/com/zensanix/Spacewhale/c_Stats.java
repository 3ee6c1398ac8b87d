/*
 * Keeps a list of named integer stats keyed by ID and draws them as a column of "name: value"
 * lines. The instance acts as the container: p_Create15 appends entries, p_Update14 changes them
 * by ID, and p_Draw3 renders them in insertion order, each entry being a c_Stats of its own.
 */
package com.zensanix.Spacewhale;

class c_Stats extends Object{
	String statName = "";
	String statID = "";
	int statValue = 0;
	c_Font tmpFont = null;
	c_List17 statList = (new c_List17()).m_List_new();
	
	public final c_Stats m_Stats_new(String statName, String statID, int statValue, c_Font tmpFont) {
		this.statName = statName;
		this.statID = statID;
		this.statValue = statValue;
		this.tmpFont = tmpFont;
		return this;
	}
	
	public final c_Stats m_Stats_new2() {
		return this;
	}
	
	public final void p_Clear() {
		c_Enumerator17 enumerator = statList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()) {
			c_Stats tmpStat = enumerator.p_NextObject();
			statList.p_RemoveFirst7(tmpStat);
		}
		
	}
	
	public final void p_Create15(String statName, String statID, int statValue, c_Font tmpFont) {
		c_Stats tmpStats = (new c_Stats()).m_Stats_new(statName, statID, statValue, tmpFont);
		
		statList.p_AddLast17(tmpStats);
	}
	
	/**
	 * Adds pointsToAdd to every entry whose ID matches, not just the first, and renames it only
	 * when statName is non-empty and differs; e.g. value 10 updated with ("", id, 5) becomes 15
	 * and keeps its name.
	 */
	public final void p_Update14(String statName, String statID, int pointsToAdd) {
		c_Enumerator17 enumerator = statList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()) {
			c_Stats tmpStat = enumerator.p_NextObject();
			if(tmpStat.statID.compareTo(statID) == 0) {
				tmpStat.statValue += pointsToAdd;
				
				if(tmpStat.statName.compareTo(statName) != 0 && statName.compareTo("") != 0) {
					tmpStat.statName = statName;
				}
			}
		}
	}
	
	/**
	 * Each line starts at tmpX while y advances by that entry's own font height, so entries using
	 * different fonts stack without overlapping.
	 */
	public final void p_Draw3(float tmpX, float tmpY) {
		float tmpXPos = tmpX;
		float tmpYPos = tmpY;
		
		c_Enumerator17 enumerator = statList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()) {
			c_Stats tmpStat = enumerator.p_NextObject();
			tmpStat.tmpFont.p_DrawText(tmpStat.statName + ": " + String.valueOf(tmpStat.statValue), tmpXPos, tmpYPos, 1.0f, 0.0f);
			
			tmpYPos += tmpStat.tmpFont.p_GetHeight();
		}
	}
}
