/*
 * Fits a fixed virtual resolution onto the device screen with letterbox borders and an optional
 * zoom, setting scissor, scale and translation each frame. The constructor records the size and
 * publishes itself in the static vDisplay; p_UpdateVirtualDisplay is then called before drawing
 * and recomputes scale, borders and scissor only when device size or zoom has changed, keeping
 * results in fields between calls. Each call clears the whole screen black before narrowing the
 * scissor, so the borders end up black.
 */
package com.zensanix.Spacewhale;

class c_VirtualDisplay extends Object{
	static c_VirtualDisplay vDisplay;
	
	float vwidth = 0.0f;
	float vheight = 0.0f;
	float vzoom = 0.0f;
	
	float lastVzoom = 0.0f;
	float vratio = 0.0f;
	int lastDeviceWidth = 0;
	int lastDeviceHeight = 0;
	int deviceChanged = 0;
	
	float deviceWidthF = 0.0f;
	float deviceHeightF = 0.0f;
	float deviceRatio = 0.0f;
	float multiplier = 0.0f;
	float heightBorder = 0.0f;
	float widthBorder = 0.0f;
	
	int zoomChanged = 0;
	
	float realX = 0.0f;
	float realY = 0.0f;
	float offX = 0.0f;
	float offY = 0.0f;
	
	float scissorX = 0.0f;
	float scissorW = 0.0f;
	float scissorY = 0.0f;
	float scissorH = 0.0f;
	
	float scaledW = 0.0f;
	float scaledH = 0.0f;
	float vxOff = 0.0f;
	float vyOff = 0.0f;
	
	public final c_VirtualDisplay m_VirtualDisplay_new(int vwidth, int vheight, float vzoom) {
		this.vwidth = vwidth;
		this.vheight = vheight;
		this.vzoom = vzoom;
		// Starting lastVzoom away from vzoom makes the first update treat the zoom as changed.
		this.lastVzoom = this.vzoom + 1.0f;
		this.vratio = this.vheight / this.vwidth;
		
		c_VirtualDisplay.vDisplay = this;
		
		return this;
	}
	
	public final c_VirtualDisplay m_VirtualDisplay_new2() {
		return this;
	}
	
	public final int p_UpdateVirtualDisplay(boolean dontBleed, boolean keepAspectRatio) {
		// get device width and height and set up the scale multiplier if changed
		if(bb_app.g_DeviceWidth() != lastDeviceWidth || bb_app.g_DeviceHeight() != lastDeviceHeight) {
			lastDeviceWidth = bb_app.g_DeviceWidth();
			lastDeviceHeight = bb_app.g_DeviceHeight();
			deviceChanged = 1;
		}
		
		if(deviceChanged != 0) {
			deviceWidthF = bb_app.g_DeviceWidth();
			deviceHeightF = bb_app.g_DeviceHeight();
			deviceRatio = deviceHeightF / deviceWidthF;
			
			// A device taller than the virtual ratio fits the width and gets borders top and
			// bottom; e.g. virtual 640x480 on 1280x1080 gives multiplier 2 and heightBorder (1080
			// - 960) * 0.5 = 60.
			if(deviceRatio > vratio) {
				multiplier = deviceWidthF / vwidth;
				heightBorder = (deviceHeightF - vheight * multiplier) * 0.5f;
				widthBorder = 0.0f;
			} else {
				multiplier = deviceHeightF / vheight;
				widthBorder = (deviceWidthF - vwidth * multiplier) * 0.5f;
				heightBorder = 0.0f;
			}
		}
		
		if(vzoom != lastVzoom) {
			lastVzoom = vzoom;
			zoomChanged = 1;
		}
		
		// calculate scissor limits
		if(zoomChanged != 0 || deviceChanged != 0) {
			if(dontBleed) {
				realX = vwidth * vzoom * multiplier;
				realY = vheight * vzoom * multiplier;
				
				offX = (deviceWidthF - realX) * 0.5f;
				offY = (deviceHeightF - realY) * 0.5f;
				
				// With keepAspectRatio the scissor takes whichever inset is larger, the zoomed
				// area or the letterbox border, so the clip never extends past either.
				if(keepAspectRatio) {
					if(offX < widthBorder) {
						scissorX = widthBorder;
						scissorW = deviceWidthF - widthBorder * 2;
					} else {
						scissorX = offX;
						scissorW = deviceWidthF - offX * 2;
					}

					if(offY < heightBorder) {
						scissorY = heightBorder;
						scissorH = deviceHeightF - heightBorder * 2;
					} else {
						scissorY = offY;
						scissorH = deviceHeightF - offY * 2;
					}
				} else {
					scissorX = offX;
					scissorW = deviceWidthF - offX * 2;

					scissorY = offY;
					scissorH = deviceHeightF - offY * 2;
				}

				scissorX = bb_math.g_Max2(0.0f, scissorX);
				scissorY = bb_math.g_Max2(0.0f, scissorY);
				
				scissorW = bb_math.g_Min2(scissorW, deviceWidthF);
				scissorH = bb_math.g_Min2(scissorH, deviceHeightF);
				
			} else {
				scissorX = bb_math.g_Max2(0.0f, widthBorder);
				scissorY = bb_math.g_Max2(0.0f, heightBorder);
				scissorW = bb_math.g_Min2(deviceWidthF - widthBorder * 2, deviceWidthF);
				scissorH = bb_math.g_Min2(deviceHeightF - heightBorder * 2, deviceHeightF);
			}
			
			scaledW = (vwidth * multiplier) * vzoom;
			scaledH = (vheight * multiplier) * vzoom;
			
			vxOff = (deviceWidthF - scaledW) * 0.5f;
			vyOff = (deviceHeightF - scaledH) * 0.5f;
			
			// Offsets are turned into virtual units because the translate is applied after the
			// scale; in the 640x480 example at zoom 1, vyOff is 60 device pixels, which becomes 30
			// units.
			vxOff = vxOff / multiplier / vzoom;
			vyOff = vyOff / multiplier / vzoom;
			
			deviceChanged = 0;
			zoomChanged = 0;
		}
		
		// preliminary graphics stuff
		
		bb_graphics.g_SetScissor(0.0f, 0.0f, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
		// black border
		bb_graphics.g_Cls(0.0f, 0.0f, 0.0f);
		// scissoring
		bb_graphics.g_SetScissor(scissorX, scissorY, scissorW, scissorH);
		
		// scaling
		bb_graphics.g_Scale(multiplier * vzoom, multiplier * vzoom);
		
		// offsetting
		if(vzoom != 0.0f) {
			// With zero zoom the offsets were divided by zero, so the translate is skipped.
			bb_graphics.g_Translate(vxOff, vyOff);
		}
		
		return 0;
	}	
}
