/*
 * Moves a seeker toward a target each time update is called, in two stages. While state is 1 to 3
 * it drifts, with its vertical step rising each frame, until it turns to aim at the target.
 * Otherwise it homes on the first entry of Table.entries, and its speed argument grows every
 * frame. It removes itself from Table.seekers once it is inside a box around that entry. The
 * static block needs initConstants to fill constants before any table index is read.
 */
package unnamed;

public final class TargetSeeker {
 /**
  * From 1 to 3 the seeker is in its opening drift; any other value means homing.
  */
 private int state;
 private int posX;
 private int posY;
 /**
  * Passed as the second argument to scaledSin and scaledCos; set to 11 at the turn, then raised by
  * 1 each homing frame.
  */
 private int timer;
 private int targetX;
 private int spanY;
 private int frameCounter;
 private int speedY;
 /**
  * Used as the vertical step added to posY, while speedY holds the horizontal step.
  */
 private int phase;
 private static int[] constants;
 private static int[] lookupTable;
 
 static {
 TargetSeeker.initConstants();
 final int[] array = Tables.matrices[constants[7]];
 final int[] array2 = Tables.matrices[constants[7]];
 // constants[8] is 45, so lookupTable is Tables.matrices[45].
 TargetSeeker.lookupTable = Tables.matrices[constants[8]];
 }
 
 private static boolean isLess(final int set, final int eq) {
 return set < eq;
 }
 
 private static boolean isEqual(final int get, final int i) {
 return get == i;
 }
 
 private static boolean isPositive(final int gz) {
 return gz > 0;
 }
 
 private static boolean isGreater(final int gt, final int get) {
 return gt > get;
 }
 
 public final void update() {
 // constants[0] is 4, so the drift branch runs only for state 1, 2 or 3.
 if (isPositive(this.state) && isLess(this.state, TargetSeeker.constants[0])) {
     this.posX+=this.speedY;
     this.posY+=this.phase;
     // The vertical step grows by 2 each drift frame.
     this.phase+=TargetSeeker.constants[1];
 // Eases speedY back by 1 per frame toward the range -2 to 2.
 if (isLess(this.speedY, TargetSeeker.constants[2])) {
     this.speedY+=TargetSeeker.constants[3];
 }
 if (isGreater(this.speedY, TargetSeeker.constants[1])) {
     this.speedY-=TargetSeeker.constants[3];
 }
 // The drift ends on the frame when phase is exactly 6; any other value keeps drifting.
 if (isEqual(this.phase, TargetSeeker.constants[4])) {
 // State 2 becomes 0, and any other drift state becomes 4; both values select the homing branch on
 // the next frame.
 if (isEqual(this.state, TargetSeeker.constants[1])) {
     this.state=TargetSeeker.constants[5];
     "".length();
 if (-" ".length()!=-" ".length()) {
 return;
 }
 }
 else {
     this.state=TargetSeeker.constants[0];
 }
     this.timer=TargetSeeker.constants[6];
     this.speedY=MathUtil2.scaledSin(MathUtil2.arcTangent(this.targetX-this.posX, this.spanY-this.posY), this.timer);
     this.phase=MathUtil2.scaledCos(MathUtil2.arcTangent(this.targetX-this.posX, this.spanY-this.posY), this.timer);
     "".length();
 if (-(78+129-102+59^20+124-92+108)>0) {
 return;
 }
 }
 }
 else {
     String substring2 = null;
     // Index constants[5] is 0, so the seeker homes on the first element of Table.entries.
     final Entity2 entity = (Entity2)Table.entries.elementAt(TargetSeeker.constants[5]);
     this.targetX=entity.baseX;
     this.spanY=entity.position2-entity.startOffset;
     this.posX+=this.speedY;
     this.posY+=this.phase;
     // Raising timer each frame changes the argument passed to scaledSin and scaledCos as homing
     // goes on.
     this.timer+=TargetSeeker.constants[3];
     this.speedY=MathUtil2.scaledSin(MathUtil2.arcTangent(this.targetX-this.posX, this.spanY-this.posY), this.timer);
     this.phase=MathUtil2.scaledCos(MathUtil2.arcTangent(this.targetX-this.posX, this.spanY-this.posY), this.timer);
     this.frameCounter+=TargetSeeker.constants[3];
 // frameCounter wraps to 0 once it equals lookupTable[0].
 if (isEqual(this.frameCounter, TargetSeeker.lookupTable[TargetSeeker.constants[5]])) {
     this.frameCounter=TargetSeeker.constants[5];
 }
 // The catch box spans stepSize either side of targetX and startOffset either side of spanY, with
 // all bounds exclusive.
 if (isLess(this.posX, this.targetX+entity.stepSize) && isGreater(this.posX, this.targetX-entity.stepSize) && isLess(this.posY, this.spanY+entity.startOffset) && isGreater(this.posY, this.spanY-entity.startOffset)) {
    Table.seekers.removeElement(this);
    "".length();
 }
 }
 }
 
 ///constants for seekers.
 private static void initConstants() {
     // Worked values: 4, 2, -2, 1, 6, 0, 11, 44, 45 for indices 0 to 8.
     TargetSeeker.constants = new int[9];
     TargetSeeker.constants[0]=0xac^0xa8;
     TargetSeeker.constants[1]="  ".length();
     TargetSeeker.constants[2]=-"  ".length();
     TargetSeeker.constants[3]=" ".length();
     TargetSeeker.constants[4]=0xa6^0xa0;
     TargetSeeker.constants[5]=(0x40^0x44)&~(0x31^0x35);
     TargetSeeker.constants[6]="  ".length()^(0x27^0x2e);
     TargetSeeker.constants[7]=0xad^0x81;
     TargetSeeker.constants[8]=90+177-143+57^146+85-228+149;
 }
 
}
