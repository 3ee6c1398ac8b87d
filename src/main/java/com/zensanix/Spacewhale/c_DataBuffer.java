/*
 * Reads and writes bytes and strings in a fixed-length buffer, clamping each count so no access
 * runs past the buffer or the given array. Strings are stored as UTF-8 of up to three bytes per
 * character or as ASCII, and p_PeekString2 reads from an address to the buffer's end. p_CopyBytes
 * picks its direction so overlapping ranges copy correctly.
 */
package com.zensanix.Spacewhale;

class c_DataBuffer extends BBDataBuffer{
	public c_DataBuffer() {
	}
	public final c_DataBuffer m_DataBuffer_new(int t_length) {
		// Allocation failure is raised as an error rather than returned.
		if( !_New(t_length) ) bb_std_lang.error("Allocate DataBuffer failed");
		return this;
	}
	public final c_DataBuffer m_DataBuffer_new2() {
		return this;
	}
	public final void p_PokeBytes(int t_address,int[] t_bytes,int t_offset,int t_count) {
		// Clamps the count to the buffer end first, then to the source array; a zero or negative
		// result writes nothing.
		if(t_address+t_count>Length()) t_count=Length()-t_address;
		if(t_offset+t_count>bb_std_lang.length(t_bytes)) t_count=bb_std_lang.length(t_bytes)-t_offset;
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			PokeByte(t_address+t_i,t_bytes[t_offset+t_i]);
		}
	}
	/**
	 * Each UTF-16 unit is encoded on its own into one to three bytes, so t_q is sized three per
	 * unit; e.g. 233 becomes 195 then 169. The return is the encoded length even if p_PokeBytes
	 * clamped the write.
	 */
	public final int p_PokeString(int t_address,String t_str,String t_encoding) {
		int t_written=0;
		String t_encodingName=t_encoding;
		if(t_encodingName.compareTo("utf8")==0){
			int[] t_p=bb_std_lang.toChars(t_str);
			int t_i=0;
			int t_e=bb_std_lang.length(t_p);
			int[] t_q=new int[t_e*3];
			while(t_i<t_e){
				int t_c=t_p[t_i++]&65535;
				if(t_c<128){
					t_q[t_written++]=t_c;
				}else{
					if(t_c<2048){
						t_q[t_written++]=192|t_c>>6;
						t_q[t_written++]=128|t_c&63;
					}else{
						t_q[t_written++]=224|t_c>>12;
						t_q[t_written++]=128|t_c>>6&63;
						t_q[t_written++]=128|t_c&63;
					}
				}
			}
			p_PokeBytes(t_address,t_q,0,t_written);
		}else{
			if(t_encodingName.compareTo("ascii")==0){
				p_PokeBytes(t_address,bb_std_lang.toChars(t_str),0,t_str.length());
				t_written=t_str.length();
			}else{
				bb_std_lang.error("Invalid string encoding:"+t_encoding);
			}
		}
		return t_written;
	}
	public final void p_PeekBytes(int t_address,int[] t_bytes,int t_offset,int t_count) {
		if(t_address+t_count>Length()) t_count=Length()-t_address;
		if(t_offset+t_count>bb_std_lang.length(t_bytes)) t_count=bb_std_lang.length(t_bytes)-t_offset;
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			t_bytes[t_offset+t_i]=PeekByte(t_address+t_i);
		}
	}
	/**
	 * The result is shorter than t_count when the range runs past the buffer end.
	 */
	public final int[] p_PeekBytes2(int t_address,int t_count) {
		if(t_address+t_count>Length()) t_count=Length()-t_address;
		int[] t_bytes=new int[t_count];
		p_PeekBytes(t_address,t_bytes,0,t_count);
		return t_bytes;
	}
	public final String p_PeekString(int t_address,int t_count,String t_encoding) {
		String t_str="";
		String t_encodingName=t_encoding;
		if(t_encodingName.compareTo("utf8")==0){
			int[] t_p=p_PeekBytes2(t_address,t_count);
			int t_i=0;
			int t_e=bb_std_lang.length(t_p);
			boolean t_err=false;
			int[] t_q=new int[t_e];
			int t_j=0;
			// Decodes one, two and three byte sequences; e.g. 195,169 gives (3<<6)|41 = 233. A
			// stray continuation byte, a four-byte lead or a cut-off sequence stops decoding.
			while(t_i<t_e){
				int t_c=t_p[t_i++]&255;
				if((t_c&128)!=0){
					if((t_c&224)==192){
						if(t_i<t_e && (t_p[t_i]&192)==128){
							t_c=(t_c&31)<<6;
							t_c|=t_p[t_i++]&63;
						}else{
							t_err=true;
							break;
						}
					}else{
						if((t_c&240)==224){
							if(t_i+1<t_e && (t_p[t_i]&192)==128 && (t_p[t_i+1]&192)==128){
								t_c=(t_c&15)<<12;
								t_c|=(t_p[t_i]&63)<<6;
								t_c|=t_p[t_i+1]&63;
								t_i+=2;
							}else{
								t_err=true;
								break;
							}
						}else{
							t_err=true;
							break;
						}
					}
				}
				t_q[t_j++]=t_c;
			}
			// On any decode error the raw bytes are returned one per character instead.
			if(t_err){
				t_str=bb_std_lang.fromChars(t_p);
			}else{
				// Multi-byte sequences yield fewer characters than bytes, so the unused tail is
				// cut off.
				if(t_j<t_e){
					t_q=(int[])bb_std_lang.sliceArray(t_q,0,t_j);
				}
				t_str=bb_std_lang.fromChars(t_q);
			}
		}else{
			if(t_encodingName.compareTo("ascii")==0){
				int[] t_p2=p_PeekBytes2(t_address,t_count);
				for(int t_index2=0;t_index2<bb_std_lang.length(t_p2);t_index2=t_index2+1){
					int t_index=t_index2;
					t_p2[t_index]=t_p2[t_index]&255;
				}
				t_str=bb_std_lang.fromChars(t_p2);
			}else{
				bb_std_lang.error("Invalid string encoding:"+t_encoding);
			}
		}
		return t_str;
	}
	public final String p_PeekString2(int t_address,String t_encoding) {
		return p_PeekString(t_address,Length()-t_address,t_encoding);
	}
	public final void p_CopyBytes(int t_address,c_DataBuffer t_dst,int t_dstaddress,int t_count) {
		if(t_address+t_count>Length()) t_count=Length()-t_address;
		if(t_dstaddress+t_count>t_dst.Length()) t_count=t_dst.Length()-t_dstaddress;
		// Copies forward when the destination starts at or before the source, backward otherwise.
		// That way an overlapping copy in one buffer, e.g. bytes 0 to 3 into 1 to 4, reads each
		// byte before it is overwritten.
		if(t_dstaddress<=t_address){
			for(int t_i=0;t_i<t_count;t_i=t_i+1){
				t_dst.PokeByte(t_dstaddress+t_i,PeekByte(t_address+t_i));
			}
		}else{
			for(int t_index2=t_count-1;t_index2>=0;t_index2=t_index2+-1){
				t_dst.PokeByte(t_dstaddress+t_index2,PeekByte(t_address+t_index2));
			}
		}
	}
}
