/*
 * SimulationAdapter calls this with the sort number of the station row the user tapped.
 */
package com.valdato.business.ui.simulation;

public interface StationCallBackListener {
    void callBack(int position);
}
