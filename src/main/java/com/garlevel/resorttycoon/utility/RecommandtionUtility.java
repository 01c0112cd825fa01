/*
 * Keeps a table of object recommendations and a rotating cursor over the current restaurant's
 * quests, both reached through one lazily created instance. Each row of recommadationArray is read
 * as [day, object id, shown flag], and the flag stays RECOMMEND_NO until setRecommandtionShown
 * sets it to RECOMMEND_YES. The table starts as null, so reset or loadRms must run before any
 * lookup; it is stored and restored whole through the 2D int array helpers. Quest suggestions walk
 * the quest vector in order from recommendID, and the game is saved each time the cursor wraps.
 */
package com.garlevel.resorttycoon.utility;

import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class RecommandtionUtility {
	
	private static RecommandtionUtility recommandtionUtility;
	/**
	 * Static, so every caller shares one table. Rows need at least three columns because lookups
	 * read indexes 0 to 2.
	 */
	public static int recommadationArray[][];
	public final static int RECOMMEND_YES = 1;
	public final static int RECOMMEND_NO = 0;
	/**
	 * Object ids: upgrades use 9 to 43 and rooms use 0 to 8, so no two constants share a value.
	 */
	public final static int coldrink_upgrade_0 = 13;
    public final static int coldrink_upgrade_1 = 14;
    public final static int coldrink_upgrade_2 = 15;
    public final static int kitchen_upgrade_0 = 9;
    public final static int kitchen_upgrade_1 = 10;
    public final static int kitchen_upgrade_2 = 11;
    public final static int kitchen_upgrade_3 = 12;
    public final static int newspaper_upgrade_0 = 20;
    public final static int newspaper_upgrade_1 = 21;
    public final static int newspaper_upgrade_2 = 22;
    public final static int magzine_upgrade_0 = 16;
    public final static int magzine_upgrade_1 = 17;
    public final static int magzine_upgrade_2 = 18;
    public final static int magzine_upgrade_3 = 19;
    public final static int swimmingcostume_upgrade_0 = 23;
    public final static int moctail_upgrade_0 = 24;
    public final static int fountaine_upgrade_0 = 25;
    public final static int couch_upgrade_0 = 26;
    public final static int couch_upgrade_1 = 27;
    public final static int couch_upgrade_2 = 28;
    public final static int carpet_upgrade_0 = 29;
    public final static int carpet_upgrade_1 = 30;
    public final static int carpet_upgrade_2 = 31;
    public final static int reception_table_upgrade_0 = 32;
    public final static int reception_table_upgrade_1 = 33;
    public final static int reception_table_upgrade_2 = 34;
    public final static int fishtank_upgrade_0 = 35;
    public final static int flower_vase_upper_upgrade_0 = 36;
    public final static int flower_vase_lower_upgrade_0 = 37;
    public final static int painting1_upgrade_0 = 38;
    public final static int painting2_upgrade_0 = 39;
    public final static int statue_upgrade_0 = 43;
    public final static int watch_upgrade_0 = 40;
    public final static int watch_upgrade_1 = 41;
    public final static int watch_upgrade_2 = 42;

    public final static int room_1_0 = 0;
	public final static int room_2_0 = 1;
	public final static int room_3_0 = 2;
	public final static int room_4_0 = 3;
	public final static int room_5_0 = 4;
    public final static int room_1_1 = 5;
	public final static int room_2_1 = 6;
	public final static int room_3_1 = 7;
	public final static int room_4_1 = 8;

	
	/**
	 * Index into the quest vector of the next quest to consider. It is not saved with the table,
	 * so it starts at 0 on each run.
	 */
	int recommendID=0;
	
	private RecommandtionUtility(){
	}
	
	public static RecommandtionUtility getInstance(){
		if(recommandtionUtility==null){
			recommandtionUtility=new RecommandtionUtility();
		}
		return recommandtionUtility;
	}

	public void reset() {
		// An empty table rather than null, so the loops below run zero times and every lookup
		// reports nothing.
		recommadationArray=new int[0][];
	}

	/**
	 * Returns the object id of the first row for this day that has not been shown, or -1 if there
	 * is none. Rows already marked shown are skipped, so later calls on the same day yield that
	 * day's next recommendation.
	 */
	public int getAnyRecommandationOnCurrentDay(int currentDay) {
		
		for (int i = 0; i < recommadationArray.length; i++) {
			if(recommadationArray[i][0]==currentDay&&recommadationArray[i][2]==RECOMMEND_NO){
				return recommadationArray[i][1];
			}			
		}
		return -1;
	}
	
	/**
	 * Ignores the argument and puts the quest cursor back to the first quest.
	 */
	public void setNextRandomID(int currentRandomID){
		this.recommendID=0;
	}
	
	/**
	 * Scans quests in vector order and tests only the entry at the cursor. An open quest is
	 * returned and the cursor moves past it, while a completed one just advances the cursor so the
	 * next pass of the loop can test the following quest. Example with three quests, cursor 1,
	 * quest 1 done and quest 2 open: i=1 moves the cursor to 2, then i=2 returns quest 2's id and
	 * wraps the cursor to 0. Returns -1 on an empty vector, or when the cursor passes completed
	 * quests to the end without finding an open one.
	 */
	public int getAnyRecommandationByQuest(int currentDay) {
		
			for (int i = 0; i < ((ResortTycoonCanvas.getcurrentRestorant()).getQuestVet()).size(); i++) {
				QuestSystemCustomCtrl questSystem=(QuestSystemCustomCtrl) ((ResortTycoonCanvas.getcurrentRestorant()).getQuestVet()).elementAt(i);
				if(!questSystem.isQuestCompleted()&&i==recommendID){
					recommendID++;
					
					// The cursor wraps after the last quest is offered, and the game state is
					// saved at that point.
					if(recommendID>=ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size()){
						recommendID=0;
						ResortTycoonActivity.getInstance().saveRMS();
					}
					return questSystem.getQustID();
				}
				if(questSystem.isQuestCompleted()&&i==recommendID){
					recommendID=(recommendID+1)%ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size();
				}
			}
		
		return -1;
	}
	
	/**
	 * Marks only the first row whose object id matches. currentDay is not checked, so a matching
	 * row for another day is marked as well.
	 */
	public void setRecommandtionShown(int id, int currentDay) {
		
		for (int i = 0; i < recommadationArray.length; i++) {
			if(recommadationArray[i][1]==id){
				recommadationArray[i][2]=RECOMMEND_YES;
				return;
			}			
		}
		
	}
	
	/**
	 * The first row holding this object decides the answer. An object absent from the table counts
	 * as not recommended.
	 */
	public boolean isObjectrecomanded(int object) {
		for (int i = 0; i < recommadationArray.length; i++) {
			if(recommadationArray[i][1]==object){
				return recommadationArray[i][2]==RECOMMEND_YES;
			}			
		}
		return false;
	}

	public void loadRms(ByteArrayInputStream din) throws Exception {
		recommadationArray=Util.read2DIntArray(din);
	}

	public void saveRms(ByteArrayOutputStream dout) throws Exception {
		Util.write2DIntArray(dout,recommadationArray);
	}

}
