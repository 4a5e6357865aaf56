/*
 * Runs a screen-wide particle effect picked by a type code. The constructor scatters a vector of
 * Size records around the camera, update() moves and recycles them each tick, and render() draws
 * each one with a shared tile sprite. Positions are kept in width and height multiplied by
 * constants[1], and are divided back before being compared with the camera or drawn. Type 1 drifts
 * sideways, cycles an animation frame and may start a BoundTask when a particle leaves view; type
 * 3 falls with a depth-based parallax and wraps horizontally; type 2 does nothing.
 */
package unnamed;

public final class SnowParticles extends EffectScheduler
{
	private byte type;
	private int count;
	/**
	 * Holds Size records; the constructor adds exactly count of them using the same loop bounds
	 * that update and render read, so every index they fetch exists.
	 */
	private SyncVector4 particles;
	/**
	 * These sprites are shared by all instances and are built only on the first construction of
	 * the matching type, so render for that type relies on a constructor having run first.
	 */
	private static TileRenderer2 tuyetSprite;
	private static Bitmap tuyetImage;
	private static TileRenderer2 cobaySprite;
	private static Bitmap cobayImage;
	private static int[] constants;
    
    static 
    {
    	// Runs first because every other member reads the constants table.
    	initConstants();
        new Scroller3();
        SnowParticles.tuyetImage = BackgroundScene.loadImage("/u/tuyet.png");
        SnowParticles.cobayImage = BackgroundScene.loadImage("/u/cobay.png");
    }
    
    public SnowParticles(final byte type, final boolean background, int count) {
        this.type = (byte)RemoteConfig.ids[SnowParticles.constants[0]];
        this.count = RemoteConfig.ids[SnowParticles.constants[0]];
        particles = new SyncVector4();
        this.type = type;
        this.count = count;
        switch (type) {
        case 1: {
            // this effect always spawns a fixed number of particles
            this.count = count = constants[1];
            // Built only while null, so the first instance's image and tile sizes stay in use for
            // all later instances.
            SnowParticles.cobaySprite = ((SnowParticles.cobaySprite == null) ? new TileRenderer2(SnowParticles.cobayImage, constants[2], constants[1]) : SnowParticles.cobaySprite);
            break;
        }
        case 2: {
            break;
        }
        case 3: {
            SnowParticles.tuyetSprite = ((SnowParticles.tuyetSprite == null) ? new TileRenderer2(SnowParticles.tuyetImage, constants[3], constants[3]) : SnowParticles.tuyetSprite);
            break;
        }
        }
        // Each particle is placed on a grid whose cell size is constants[3], in a random column
        // and row around the camera, and is then scaled into fixed point by constants[1].
        for (int i = SnowParticles.constants[0]; i < count; ++i) {
            Size particle = new Size((World.cameraX - constants[4] + TrigTables2.randomInt((BackgroundScene.screenWidth2 + constants[5]) / constants[3]) * constants[3]) * constants[1], (World.cameraY - constants[4] + TrigTables2.randomInt(BackgroundScene.screenHeight / constants[3]) * constants[3])
					* constants[1]);
            // In type 3, frameDelay picks the drawn tile, the fall speed and the parallax layer;
            // its random bound depends on whether type equals constants[6].
            if (type == constants[6]) {
                particle.frameDelay = TrigTables2.randomInt(constants[6]);
            }
            else {
                particle.frameDelay = TrigTables2.randomInt(constants[7]);
            }
            // offsetY is this particle's animation cycle length, and initialFrame starts at a
            // random point in it so particles do not animate in step; offsetX is the per-tick
            // sideways drift.
            particle.offsetY = SnowParticles.constants[2] + (TrigTables2.randomInt(constants[6]) << constants[8]);
            particle.offsetX = TrigTables2.randomRange(SnowParticles.constants[9], SnowParticles.constants[10]);
            particle.initialFrame = TrigTables2.randomInt(particle.offsetY);
            particles.addElement(particle);
        }
    }
    
    /**
     * Gives a particle a new grid position and frameDelay, measuring the vertical start from
     * cameraY minus centerY; offsetX, offsetY and initialFrame are kept.
     */
    private void resetParticle(final Size particle) {
        particle.width = (World.cameraX - constants[4] + TrigTables2.randomInt((BackgroundScene.screenWidth2 + constants[5]) / constants[3]) * constants[3]) * constants[1];
        particle.height = (World.cameraY - BackgroundScene.centerY + TrigTables2.randomInt(BackgroundScene.screenHeight / constants[3]) * constants[3]) * constants[1];
        if (type == constants[6]) {
            particle.frameDelay = TrigTables2.randomInt(constants[6]);
        }
        else {
            particle.frameDelay = TrigTables2.randomInt(constants[7]);
        }
    }
    
    @Override
    public final void update() {
        switch (type) {
        case 1: {
            for (int i = constants[0]; i < count; ++i) {
				Size particle = (Size)particles.elementAt(i);
                // Since positions are scaled by constants[1], this moves the particle down one
                // whole unit per tick, and the next line moves it sideways by offsetX units.
                particle.height += constants[1];
                particle.width += particle.offsetX * constants[1];
                particle.initialFrame += constants[10];
                if (particle.initialFrame >= particle.offsetY) {
                    particle.initialFrame = constants[0];
                }
                // A particle stays put while it is above a bottom limit that moves further down as
                // frameDelay grows, and while it is within the view widened by centerX on each
                // side.
                if (particle.height / constants[1] <= World.cameraY + BackgroundScene.screenHeight - (constants[6] - particle.frameDelay) * constants[5] && particle.width / constants[1] >= World.cameraX - BackgroundScene.centerX && particle.width / constants[1] <= World.cameraX + BackgroundScene.screenWidth2 + BackgroundScene.centerX) {
                    continue;
                }
                if (particle.height / constants[1] > constants[14]) {
                    final int width = particle.width / constants[1] + World.cameraX;
                    final int height = particle.height / constants[1] + World.cameraY;
                    final Size spawned = new Size(width, height);
                    spawned.offsetY = SnowParticles.constants[12];
                    TrigTables2.randomInt(SnowParticles.constants[7]);
                    new BoundTask(this, spawned, width, height);
                }
                // A particle that leaves view is respawned whether or not a BoundTask was started.
                resetParticle(particle);
            }
            break;
        }
        case 2: {
            break;
        }
        case 3: {
            for (int i = constants[0]; i < count; ++i) {
				final Size particle = (Size)particles.elementAt(i);
                particle.height += (particle.frameDelay + constants[10]) * constants[3];
                // The addition binds tighter than the shift, so the whole sum is shifted, and
                // drift grows with frameDelay as fall speed does.
                particle.width += particle.frameDelay + constants[10] << constants[10];
                if (particle.height / constants[1] > World.cameraY + BackgroundScene.screenHeight - (constants[6] - particle.frameDelay) * constants[15]) {
                    resetParticle(particle);
                }
                // The shift is proportional to cameraX and scaled by (constants[8] - frameDelay),
                // so particles with different frameDelay pan at different rates.
                final int parallax = World.cameraX * (constants[8] - particle.frameDelay) * constants[4] / constants[13];
                // The wrap uses the same width plus margin as the spawn grid, so a particle
                // leaving one side comes back in on the other as the camera pans.
                if (particle.width / constants[1] + parallax < World.cameraX - constants[1]) {
                    particle.width += (BackgroundScene.screenWidth2 + constants[4]) * constants[1];
                }
                if (particle.width / constants[1] + parallax > World.cameraX + BackgroundScene.screenWidth2 + constants[1]) {
                    particle.width -= (BackgroundScene.screenWidth2 + constants[4]) * constants[1];
                }
            }
            break;
        }
        }
    }
    
    @Override
    public final void render(final ScaledCanvas4 g) {
        // Undoes any current translation so the coordinates below are screen-relative.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(constants[0], constants[11], BackgroundScene.screenWidth2, constants[12] + BackgroundScene.screenHeight);
        switch (type) {
        case 1: {
            for (int i = constants[0]; i < count; ++i) {
				Size particle = (Size)particles.elementAt(i);
                // Dividing the counter by offsetY / constants[7] maps the cycle onto tile indices.
                cobaySprite.drawTile(particle.initialFrame / (particle.offsetY / constants[7]), particle.width / constants[1] - World.cameraX, particle.height / constants[1] - World.cameraY, constants[0], constants[6], g);
            }
            break;
        }
        case 2: {
            break;
        }
        case 3: {
            for (int i = constants[0]; i < count; ++i) {
				Size particle = (Size)particles.elementAt(i);
                // Type 3 particles whose frameDelay is not above constants[0] are never drawn.
                if (particle.frameDelay > constants[0]) {
                    World.refresh();
                    if (Scroller3.current == null) {
                        Scroller3.current = new Scroller3();
                    }
                    // Uses the same parallax formula as update, but with Scroller3.current.scrollX
                    // instead of cameraX.
                    tuyetSprite.drawTile(particle.frameDelay, (particle.width / constants[1] + Scroller3.current.scrollX * (constants[8] - particle.frameDelay) * constants[4] / constants[13]) - World.cameraX, particle.height / constants[1] - World.cameraY, constants[8], constants[0], g);
                }
            }
            break;
        }
        }
    }
    
    private static void initConstants() {
        constants = new int[16];
        constants[0] = (0x2 ^ 0x2);
        constants[1] = (0x81 ^ 0x8B);
        constants[2] = (0x55 ^ 0x45);
        constants[3] = (0xBF ^ 0xBA);
        constants[4] = (0x16 ^ 0x61 ^ (0xE2 ^ 0x81));
        constants[5] = (0xDB ^ 0xA3 ^ (0xFA ^ 0xAA));
        constants[6] = (0x11 ^ 0x12);
        constants[7] = (0xA6 ^ 0xA2);
        constants[8] = (0x9C ^ 0x9E);
        constants[9] = -(0xB6 ^ 0xB7);
        constants[10] = (0xD4 ^ 0xA1 ^ (0xE0 ^ 0x94));
        constants[11] = -(0x1 ^ 0xC9);
        constants[12] = (0x65 ^ 0xAD);
        constants[13] = (0x87 ^ 0xA2 ^ (0x5 ^ 0x58));
        constants[14] = (0xBB ^ 0xA3);
        constants[15] = (0x99 ^ 0xBC ^ (0x1C ^ 0x27));
    }
}
