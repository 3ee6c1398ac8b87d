package com.zensanix.Spacewhale;

class c_FPSCounterAbstract
{
	//Variables
	static int m_fpsCount;
	static int m_startTime;
	static int m_totalFPS;
	
	public c_FPSCounterAbstract(){}
	
	//Objects	
	public final c_FPSCounterAbstract m_FPSCounterAbstract_new(){
		return this;
	}
	
	//Methods
	public static void m_Update(){
		//calculate FPS
		if(bb_app.g_Millisecs()-m_startTime>=1000){ //If one second has gone by
			//store the frames counted and restart the count
			m_totalFPS=m_fpsCount;
			m_fpsCount=0;
			m_startTime=bb_app.g_Millisecs();
		}else{
			m_fpsCount+=1; //add one to the fps counter
		}
	}
}
