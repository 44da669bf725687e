/*
 * Accessor contract for FlightTransition's two fields; the proxy implements it over a row, and the
 * static helpers call it through casts.
 */
package io.realm;

import com.norvino.smartsky.models.procedures.TransitionLeg;

public interface FlightTransitionRealmProxyInterface {
    public String realmGet$transitionId();
    public void realmSet$transitionId(String value);
    public RealmList<TransitionLeg> realmGet$transitionLegs();
    public void realmSet$transitionLegs(RealmList<TransitionLeg> value);
}
