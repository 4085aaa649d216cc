/*
 * Custom view holding fifteen bubble particles that share one bitmap decoded from a drawable
 * resource. init creates the bitmap and the particle list. Once both measured sizes are positive,
 * onMeasure marks every particle ready and gives it a new RectF. onDraw draws each ready particle
 * whose y is above zero, then posts another invalidate 20 ms later, so drawing repeats frame by
 * frame while any particle keeps a positive y.
 */
package ora.lib.main.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class BubbleParticleView extends View
{
    public ArrayList<Particle> particles;
    public Bitmap bubbleBitmap;
    
    public BubbleParticleView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        this.init();
        this.init();
    }
    
    public final void init() {
        new Random();
        this.bubbleBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_bubble);
        this.particles = new ArrayList<Particle>();
        // The count is fixed at 15, and each init call replaces the list, so any earlier particles
        // are dropped.
        for (int i = 0; i < 15; ++i) {
            this.particles.add(new Particle());
        }
    }
    
    public final void onDraw(final Canvas canvas) {
        // Draws and schedules the next frame only while at least one bubble is still visible.
        final Iterator<Particle> iterator = this.particles.iterator();
        while (iterator.hasNext()) {
            // The outer loop only looks for the first particle with positive y. The inner loop
            // then draws the whole list once and returns, so each onDraw call draws the list at
            // most once.
            if (iterator.next().y > 0) {
                for (final Particle particle : this.particles) {
                    // Particles stay unready until onMeasure runs with a positive size, which is
                    // also when bounds is allocated, so this check keeps bounds non-null below.
                    if (!particle.ready) {
                        continue;
                    }
                    if (particle.y <= 0) {
                        continue;
                    }
                    canvas.save();
                    final RectF bounds = particle.bounds;
                    final int n = 0;
                    bounds.left = n;
                    particle.bounds.top = particle.y;
                    particle.bounds.right = n;
                    particle.bounds.bottom = particle.y;
                    canvas.drawBitmap(BubbleParticleView.this.bubbleBitmap, null, particle.bounds, null);
                    canvas.restore();
                    particle.y = particle.y;
                }
                // A 20 ms delay gives about 50 frames per second while any particle stays visible.
                this.postInvalidateDelayed(20L);
                return;
            }
        }
    }
    
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredWidth = this.getMeasuredWidth();
        final int measuredHeight = this.getMeasuredHeight();
        // A zero or negative measured size leaves the particles unready, so onDraw skips them.
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            return;
        }
        for (final Particle particle : this.particles) {
            particle.ready = true;
            // Each measure pass replaces bounds with a new empty rectangle.
            particle.bounds = new RectF();
        }
    }
    
    /**
     * Per-bubble state: ready gates drawing, bounds is the draw rectangle, and y sets that
     * rectangle's top and bottom and is compared against zero.
     */
    public final class Particle
    {
        public boolean ready = false;
        public RectF bounds;
        public int y;
    }
}
