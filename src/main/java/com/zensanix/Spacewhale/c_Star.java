/*
 * Runs a scrolling starfield. p_Create10 scatters random stars, p_Update10 moves them left and
 * wraps them to the right edge, and p_Draw renders them with the screen-shake offset.
 */
package com.zensanix.Spacewhale;

class c_Star{
	float m_x=.0f;
	float m_y=.0f;
	float m_speed=.0f;
	c_Image m_img=null;
	public final c_Star m_Star_new(float _x,float _y,float _speed,c_Image _img){
		m_x=_x;
		m_y=_y;
		m_speed=_speed;
		m_img=_img;
		return this;
	}
	public final c_Star m_Star_new2(){
		return this;
	}
	c_List12 m_starArray=new c_List12().m_List_new();
	public final void p_Clear(){
		c_Enumerator11 t_=m_starArray.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Star t_star=t_.p_NextObject();
			m_starArray.p_RemoveFirst3(t_star);
		}
	}
	public final void p_Create10(int _minStars,int _maxStars,c_Image[] _starImageArray,float _screenWidth,float _screenHeight){
		int t_qtyImages=bb_std_lang.length(_starImageArray);
		// The count is a float, so the loop runs up to its whole part, and 12.7 makes 12 stars.
		float t_qtyStars=bb_random.g_Rnd2(_minStars,_maxStars);
		for(int t_i=1;t_i<=t_qtyStars;t_i=t_i+1){
			// Speeds fall between 0.01 and 0.05, and the image index is the truncated random
			// value.
			float t_spd=bb_random.g_Rnd2(1.0f,5.0f)/100.0f;
			int t_starImage=(int)bb_random.g_Rnd2(0.0f,t_qtyImages);
			c_Star t_tmpStar=new c_Star().m_Star_new(bb_random.g_Rnd3(_screenWidth),bb_random.g_Rnd3(_screenHeight),t_spd,_starImageArray[t_starImage]);
			m_starArray.p_AddLast12(t_tmpStar);
		}
	}
	public final void p_Update10(int _timeDilationSpeed,float _delta,float _screenWidth,float _screenHeight){
		c_Enumerator11 t_=m_starArray.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Star t_star=t_.p_NextObject();
			// A star a full image width past the left edge moves just beyond the right edge with a
			// new random y, and it does not move on that update.
			if(t_star.m_x<-t_star.m_img.p_Width()){
				t_star.m_x=t_star.m_img.p_Width()+_screenWidth;
				t_star.m_y=bb_random.g_Rnd3(_screenHeight);
			}else{
				t_star.m_x-=t_star.m_speed*_timeDilationSpeed*_delta;
			}
		}
	}
	public final void p_Draw(float _screenShake){
		c_Enumerator11 t_=m_starArray.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Star t_star=t_.p_NextObject();
			bb_graphics.g_DrawImage(t_star.m_img,t_star.m_x,t_star.m_y+_screenShake,0);
		}
	}
}
