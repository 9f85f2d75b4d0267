/*
 * Elastic ease-in-out curve: growing swings around startValue in the first half, then decaying
 * swings settling on startValue plus endValue, with a longer period of 0.45 times duration.
 */
package co.com.ixdetro;

import com.daimajia.easing.BaseEasingMethod;

/**
 * Easing method that will spring back and forth
 */
public class ElasticEaseInOut extends BaseEasingMethod {

    public ElasticEaseInOut(float duration) {
        super(duration);
    }


    @Override
    public Float calculate(float currentTime, float startValue, float endValue, float duration) {
        if ((currentTime==0)) {
            return startValue;
        }
        // Dividing by half the duration maps time to 0..2, so values below 1 belong to the first
        // half.
        if (( (currentTime/=duration/2)==2)) {
            return startValue+endValue;
        }
        float p=duration*(.3f*1.5f); //period
        float a=endValue;
        float s=p/4;

        if (currentTime < 1) {
            return -.5f*(( a*(float)Math.pow(2,10*(currentTime-=1)) * (float)Math.sin( (currentTime*duration-s)*(float)(2*Math.PI)/p ))) + startValue;
        }
        return a*(float)Math.pow(2,-10*(currentTime-=1)) * (float)Math.sin( (currentTime*duration-s)*(float)(2*Math.PI)/p )*.5f + endValue + startValue;
    }
}
