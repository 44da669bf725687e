package com.norvino.smartsky.models.procedures.utility;

/**
 * theSegmentLeg must equal a parsed leg identifier to be linked. Otherwise it is ignored.
 */
public class TransitionLegIdHolder {

    // Used for parsing out the path.
    // <aixm:theSegmentLeg xlink:href="uuid.48c4420f-f3c5-4722-bfbc-273349429129"/>
    public String theSegmentLeg;
}
