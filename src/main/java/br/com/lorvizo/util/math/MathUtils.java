package br.com.lorvizo.util.math;

public class MathUtils {

	private static final int RADIX_10 = 10;
	
	/**
	 * Returns ifException for null, empty, non-decimal or out-of-int-range input, such as
	 * "3000000000".
	 */
	public static final Integer toInteger(String toRead, Integer ifException) {
		
		try {
			return Integer.parseInt(toRead, RADIX_10);
		}catch(Exception e) {
			return ifException;
		}        
    }
	
	/**
	 * Converts a 16-bit binary ieee floating point number stored as 
	 * an int to a Java float.
	 * @param half A half float number viewed as an 'int' value
	 * @return A float the is the same value as 'half'
	 */
	public static float toFloat(int half) 
	{    
	    int mant = half & 0x03ff; // 10 bits mantissa
	    int exp =  half & 0x7c00; // 5 bits exponent
	    if( exp == 0x7c00 ) // NaN/Inf
	    {   exp = 0x3fc00;    // -> NaN/Inf
	    }
	    else if( exp != 0 )   // normalized value
	    {   exp += 0x1c000;   // exp - 15 + 127
	        if( mant == 0 && exp > 0x1c400 )  // smooth transition
	            return Float.intBitsToFloat( (half & 0x8000) << 16 | exp << 13 | 0x3ff );        
	    }
	    else if( mant != 0 )       // && exp==0 -> subnormal
	    {   exp = 0x1c400;        // make it normal
	        do {
	            mant <<= 1;    // mantissa * 2
	            exp -= 0x400;  // decrease exp by 1
	        } while( (mant & 0x400) == 0 ); // while not normal
	        mant &= 0x3ff;       // discard subnormal bit
	    }                         
	    return Float.intBitsToFloat(    // combine all parts
	        (half & 0x8000) << 16        // sign  << ( 31 - 15 )
	        | (exp | mant) << 13);       // value << ( 23 - 10 )
	}
	
	public static int mergeBytes(Byte a, Byte b){
		// a becomes the high byte and b the low byte. The masks drop sign extension, so (byte)0x3C
		// and (byte)0xFF give 0x3CFF, not -1.
		return((a << 8) & 0x0000FF00) | (b & 0x000000FF);
	}
	
	/**
	 * a must hold the sign and exponent bits of the half float (big-endian order). A null Byte
	 * throws on unboxing.
	 */
	public static float decodeBytesHalfFloat(Byte a, Byte b){
		return toFloat(MathUtils.mergeBytes(a, b));
	}
	
	// retorna um real qualquer entre min e max
	public static double randomBetween(double min, double max){
		
		double toReturn = 0;
		boolean flag = true;
	  	
		while(flag){
			// Candidates come from [min, max), so the loop ends on the first pass when min <= max.
			double testar = min + Math.random()*(max - min);
			
			if(testar >= min && testar <= max){
				flag = false;
			    toReturn = testar;
			}
	    }
		
		return toReturn;
	}
}
