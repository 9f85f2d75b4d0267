/*
 * Elastic ease-in curve: the value wobbles around startValue with growing swings, then lands on
 * startValue plus endValue, so endValue acts as the total change.
 */
package co.com.ixdetro;

import com.daimajia.easing.BaseEasingMethod;

public class ElasticEaseIn extends BaseEasingMethod {
    public ElasticEaseIn(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float currentTime, float startValue, float endValue, float duration) {
        if ((currentTime==0)) {
            return startValue;
        }
        // This turns currentTime into a 0..1 fraction, and at exactly 1 the end value is returned
        // directly.
        if (( (currentTime/=duration)==1)) {
            return startValue+endValue;
        }
        float p=duration*.3f; //period
        float a=endValue;
        float s=p/4;
        return -(( a*(float)Math.pow(2,10*(currentTime-=1)) * (float)Math.sin( (currentTime*duration-s)*(float)(2*Math.PI)/p )))+startValue;
    }
}
