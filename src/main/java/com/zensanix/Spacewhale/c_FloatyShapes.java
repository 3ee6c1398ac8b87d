/*
 * Animates decorative images that rise, drift left, fade and shrink until gone, kept in one static
 * list shared by all instances. That list has no initializer here, so it must be assigned before
 * p_Clear, p_Create16, p_Update13 or p_Draw2 is used. Movement uses each instance's own delta
 * timer.
 */
package com.zensanix.Spacewhale;

class c_FloatyShapes
{
	//Variables
	static c_List18 m_shapeList;
	float m_x=0.0f;
	float m_y=0.0f;
	float m_xSpeed=0.0f;
	float m_opacity=0.0f;
	c_Image m_theShape=null;
	float m_theScale=1.0f;
	float m_fadeSpeed=0.0f;
	c_DeltaTimer m_dt=(new c_DeltaTimer()).m_DeltaTimer_new( 60.0f );
	
	public c_FloatyShapes(){}

	//Constructors
	public final c_FloatyShapes m_FloatyShapes_new( c_Image theShape, float x, float y, float theScale, float xSpeed, float fadeSpeed ){
		m_x=x;
		m_y=y;
		m_xSpeed=xSpeed;
		m_opacity=1.0f;
		m_theShape=theShape;
		m_theScale=theScale;
		m_fadeSpeed=fadeSpeed;
		
		return this;
	}
	
	public final c_FloatyShapes m_FloatyShapes_new2(){
		return this;
	}
	
	//Methods
	public final void p_Clear(){
		c_Enumerator18 enumerator = m_shapeList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_FloatyShapes shape = enumerator.p_NextObject();
			m_shapeList.p_Remove16( shape );
		}
	}
	
	public final void p_Create16( c_Image theShape, float x, float y, float theScale, float xSpeed, float fadeSpeed ){
		c_FloatyShapes tmp = new c_FloatyShapes().m_FloatyShapes_new( theShape, x, y, theScale, xSpeed, fadeSpeed );
		m_shapeList.p_AddLast18( tmp );
	}
	
	public final void p_Update13( float timeDilationSpeed, float scaleSpeed ){
		m_dt.p_UpdateDelta();
		
		c_Enumerator18 enumerator = m_shapeList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_FloatyShapes shape = enumerator.p_NextObject();
			// A shape is removed on the update after its opacity or scale reaches zero, so one
			// last step can leave it slightly below zero; drawing skips opacity at or below zero.
			if(shape.m_opacity<=0.0 || shape.m_theScale<=0.0){
				m_shapeList.p_Remove16( shape );
			}else{
				// Rise speed is re-rolled between .5 and 2 on every update, while fade and shrink
				// subtract fixed amounts per call with no delta scaling.
				shape.m_y-=bb_random.g_Rnd2( .5f,2.0f )*timeDilationSpeed*m_dt.m_delta;
				shape.m_opacity-=shape.m_fadeSpeed;
				shape.m_theScale-=scaleSpeed;
				shape.m_x-=shape.m_xSpeed*timeDilationSpeed*m_dt.m_delta;
			}
		}
	}
	
	public final void p_Draw2(){
		c_Enumerator18 enumerator = m_shapeList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_FloatyShapes shape = enumerator.p_NextObject();
			if(shape.m_opacity>0.0){
				bb_graphics.g_SetAlpha( shape.m_opacity );
				// Alpha is set for each shape and restored to 1 right after, so later drawing
				// keeps full opacity.
				bb_graphics.g_DrawImage2( shape.m_theShape,shape.m_x,shape.m_y,1.0f,shape.m_theScale,shape.m_theScale,0 );
				bb_graphics.g_SetAlpha( 1.0f );
			}
		}
	}
}
