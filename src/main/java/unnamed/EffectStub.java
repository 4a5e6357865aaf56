/*
 * Marker subclass whose constructor ignores its owner, spec and coordinates.
 */
package unnamed;

final class EffectStub extends BaseMarker {

    EffectStub(EffectHost owner, EffectSpec spec, int x, int y) {}
}
