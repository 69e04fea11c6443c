/*
 * Draws a smooth textured ribbon through up to 15 touch points, with round caps at both ends.
 * Callers add points with addPoint and move the live end with setLastPoint, which rebuilds every
 * segment; alphaOut ends a trail. Each span between neighbouring points becomes a cubic Bezier
 * sampled 100 times, widened by 5 units on each side and stored as textured quads in rows reserved
 * per start point. draw renders those quads for drawCount points. The endcaps live in a child
 * group whose alpha drives the fade, and draw copies that alpha into the quad colors.
 */
package com.belririx.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

import com.belririx.assets.GongyongAssets;

import com.belririx.data.GameData;

public class MyBezierCurves extends Group implements Disposable {

    /** Palette indexed by GameData.instance.themeIs: 0=cream(#F9EBE0), 1=lavender(#E4E5ED), 2=orange(#FF6602), 3=gold(#DEA933), 4=yellow(#F3EAB7) */
    public static final Color[] palette = new Color[] {
        new Color(249/255f, 235/255f, 224/255f, 1),
        new Color(228/255f, 229/255f, 237/255f, 1),
        new Color(255/255f, 102/255f, 2/255f, 1),
        new Color(222/255f, 169/255f, 51/255f, 1),
        new Color(243/255f, 234/255f, 183/255f, 1),
    };

    /**
     * Samples per curve span and also the row stride in vertices, so it must not change after the
     * constructor has sized that table.
     */
    public int segments = 100;
    /**
     * Ribbon tint packed into every vertex when a segment is built; setColor replaces it and
     * recolors the rows already built.
     */
    public Color color = Color.WHITE;

    public Texture texture;

    /**
     * Endcaps live in their own child group so its alpha action fades them without touching this
     * actor's alpha.
     */
    public Group group; // This is so the endcaps can be faded out properly

    /**
     * Point coordinates; the slot at index pointCount holds the live end written by setLastPoint.
     */
    public float[] xs, ys;

    public float[][] vertices; // all vertices for all quads

    /**
     * Points added by addPoint; alphaOut sets it to 0 at once.
     */
    public int pointCount;

    /**
     * Counts added points like pointCount, but is left intact by alphaOut until the fade completes.
     */
    public int drawCount; // number of point segments to draw; kept apart from pointCount so the trail stays drawn while fading out

    /**
     * Reuses Vector2 objects for the many temporaries in buildSegment; free hands a vector back
     * and zeroes it.
     */
    public Pool<Vector2> vectorPool;

    /**
     * Two round caps: index 0 sits at the first point, index 1 at the live end.
     */
    public Image[] endCaps;

    /**
     * Degrees, as returned by Vector2.angle for the first and last tangent.
     */
    public float startAngle, endAngle; // So endcap rotations happen properly



    /**
     * maxPoints only sizes vertices, and the coordinate arrays stay at 15 whatever it is; for
     * example, maxPoints 14 gives 1500 rows of 20 floats.
     */
    public MyBezierCurves(int maxPoints) {
        texture = GongyongAssets.xian;
        // Linear filtering with Repeat along u lets the texture tile smoothly down the ribbon
        // while v stays clamped across its width.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge);

        group = new Group();
        addActor(group);

        pointCount = 0;
        drawCount = 0;
        // Fixed at 15 entries; addPoint and setLastPoint both write at index pointCount, so
        // pointCount must stay at most 14 when setLastPoint runs.
        xs = new float[15];
        ys = new float[15];

        // One quad per curve step: 4 vertices, each as x, y, packed color, u, v

        vertices = new float[segments*(maxPoints + 1)][20];

        vectorPool = new Pool<Vector2>() {
            // Returns the vector to the pool first, then zeroes it; obtain callers always set a
            // value before use.
            public void resetVector(Vector2 v) {
                super.free(v);
                v.set(0, 0);
            }
            @Override
            public Vector2 newObject() {
                return new Vector2();
            }
            @Override
            public void free(Vector2 v) {
                resetVector(v);
            }
        };

        endCaps = new Image[2];
        endCaps[0] = new Image(GongyongAssets.yuan);
        endCaps[1] = new Image(GongyongAssets.yuan);
        group.addActor(endCaps[0]);
        group.addActor(endCaps[1]);
        startAngle= endAngle = 0;
    }


    /**
     * Rebuilds the quads for the span from i1 to i2 and uses i0 and i3 only to shape the curve.
     * With pointCount 3, setLastPoint calls (-1,0,1,2), (0,1,2,3) and (1,2,3,4); these become
     * (0,0,1,2), (0,1,2,3) and (1,2,3,3) after clamping.
     */
    public void buildSegment(int i0, int i1, int i2, int i3) {
        // Clamping lets the first and last segments reuse their end point as the missing
        // neighbour.
        if(i0 < 0) {
            i0 = 0;
        }
        // i3 may equal pointCount because setLastPoint stores the live end position at that index.
        if(i3 > pointCount) {
            i3 = pointCount;
        }
        // First draw a bezier
        // Points for the bezier come from i1 and i2
        // The control points are calculated by taking the midpoint of i0 and i1, i1 and i2, and i2 and i3.

        float x0, y0, x1, y1, x2, y2, x3, y3;
        x0 = xs[i0];
        y0 = ys[i0];
        x1 = xs[i1];
        y1 = ys[i1];
        x2 = xs[i2];
        y2 = ys[i2];
        x3 = xs[i3];
        y3 = ys[i3];

        // Ok now control points
        double m01x, m01y, m12x, m12y, m23x, m23y, c01x, c01y, c12x, c12y, c23x, c23y;
        m01x = (x0+x1)/2.0;
        m01y = (y0+y1)/2.0;
        m12x = (x1+x2)/2.0;
        m12y = (y1+y2)/2.0;
        m23x = (x2+x3)/2.0;
        m23y = (y2+y3)/2.0;

        // c = control; w = weight. Scale of the pull toward the middle midpoint
        float s = 1.0f;

        // Dist from i0 to i1
        double dist01 = Math.sqrt(((x1-x0)*(x1-x0))+((y1-y0)*(y1-y0)));
        // Dist from i1 to i2
        double dist12 = Math.sqrt(((x2-x1)*(x2-x1))+((y2-y1)*(y2-y1)));
        // Dist from i2 to i3
        double dist23 = Math.sqrt(((x3-x2)*(x3-x2))+((y3-y2)*(y3-y2)));

        // Weights split each midpoint span by neighbouring chord lengths; if two adjacent points
        // coincide with their neighbour the sum is zero and the weight is taken as zero.
        double w01 = (dist01+dist12) == 0 ? 0 : dist01 / (dist01+dist12);
        double w12 = (dist23+dist12) == 0 ? 0 : dist12 / (dist23+dist12);

        // Each control point slides from one midpoint toward the next by its weight; with equal
        // chords such as dist01 = dist12 = 10, w01 is 0.5 and c01 lands halfway between m01 and
        // m12.
        c01x = m01x + (m12x - m01x)*w01;
        c01y = m01y + (m12y - m01y)*w01;

        c12x = m12x + (m23x - m12x)*w12;
        c12y = m12y + (m23y - m12y)*w12;

        Bezier<Vector2> bz;

        bz = new Bezier<>();
        Vector2[] points = new Vector2[segments];
        Vector2[] lvs = new Vector2[segments];
        Vector2[] rvs = new Vector2[segments];
        // Every vector taken from the pool in this method is handed back at its end.
        Vector2 vi1 = vectorPool.obtain().set(xs[i1], ys[i1]);
        // With s = 1 this reduces to m12 + p1 - c01, shifting the midpoint-based control so the
        // curve passes through p1 and p2.
        Vector2 vc01 = vectorPool.obtain().set((float)(c01x +(s*(m12x-c01x))+(xs[i1]-c01x)), (float)(c01y +(s*(m12y-c01y))+(ys[i1]-c01y)));
        // Same shift as vc01: with s = 1 this is m12 + p2 - c12.
        Vector2 vc12 = vectorPool.obtain().set((float)(c12x +(s*(m12x-c12x))+(xs[i2]-c12x)), (float)(c12y +(s*(m12y-c12y))+(ys[i2]-c12y)));
        Vector2 vi2 = vectorPool.obtain().set(xs[i2], ys[i2]);
        bz.set(vi1, vc01, vc12, vi2);
        // Sample the curve
        for(int b = 0; b < segments; b++) {
            Vector2 temp = vectorPool.obtain();
            // Dividing by segments-1 makes the last sample land exactly on t = 1, so segments must
            // be at least 2.
            bz.valueAt(temp, (float)b/(float)(segments-1));
            // The sample is copied into its own pooled vector because temp goes back to the pool
            // on the next line.
            points[b] = vectorPool.obtain().set(temp);
            vectorPool.free(temp);
        }

        // Get the angle of each point, from vector tangent to point from previous point i-1
        for(int i = 0; i < segments; i++) {
            float angle;
            Vector2 a = vectorPool.obtain();
            // End samples use a one-sided difference to their single neighbour, while inner
            // samples combine the directions to both neighbours.
            if(i==0) {
                a.set(points[1]);
                a.sub(points[0]);
                angle = a.angle();
                // Only the segment starting at point 0 defines the start cap angle.
                if(i1 == 0) { // If this is the first segment, set the start angle
                    startAngle = angle;
                }
            }  else if(i == segments - 1) {
                a.set(points[segments-1]);
                a.sub(points[segments-2]);
                angle = a.angle();
                // Only the segment starting at the last added point defines the end cap angle.
                if(i1 == pointCount - 1) { // If this is the LAST segment, set the END angle
                    endAngle = angle;
                }
            }
            else {
                Vector2 a0 = vectorPool.obtain().set(points[i]);
                a0.sub(points[i-1]);
                Vector2 a1 = vectorPool.obtain().set(points[i+1]);
                a1.sub(points[i]);
                // Normalising both directions first keeps a long step on one side from outweighing
                // a short one on the other.
                a0.setLength(1);
                a1.setLength(1);
                a0.add(a1);
                angle = a0.angle();
                // Gives a nonzero length so setLength and setAngle below produce a real offset; a
                // zero vector would stay zero.
                a.set(1,1);
                vectorPool.free(a0);
                vectorPool.free(a1);
            }

            // Now having the angle tangent to pi, draw new vectors perpendicular
            float lineLength = 5;
            // Offsets of 5 on each side of the tangent give a ribbon 10 units wide.
            a.setLength(lineLength).setAngle(angle + 90);
            lvs[i] = vectorPool.obtain().set(points[i]).add(a);
            a.setLength(lineLength).setAngle(angle - 90);
            rvs[i] = vectorPool.obtain().set(points[i]).add(a);
            vectorPool.free(a);

        }
        // Now only the rectangles between lvs and rvs at i_n and i_n+1 (i.e., i and i+1) need to be drawn because triangles!
        Vector2 temp = vectorPool.obtain();
        // uOld restarts at 0 for every span, so the texture tiling begins afresh at each added
        // point.
        float uOld = 0, uNew;
        for(int i = 0; i < segments-1; i++) {
            temp.set(points[i+1]).sub(points[i]);
            // Texture u advances by arc length over the region height, so with Repeat wrap the
            // texture tiles along the curve; a 8-unit step over a 16-pixel region adds 0.5.
            uNew = uOld + (temp.len() / (float)GongyongAssets.baidiRegion.getRegionHeight());
            // Each buildSegment owns rows segments*i1 to segments*i1+segments-2, so the table
            // needs segments*(maxPoints+1) rows to fit the index written at pointCount.
            vertices[segments*i1+i][0] = rvs[i].x;
            vertices[segments*i1+i][1] = rvs[i].y;
            vertices[segments*i1+i][2] = color.toFloatBits();
            vertices[segments*i1+i][3] = uOld;
            // v is 1 on the right edge and 0 on the left, so the texture's height maps across the
            // ribbon; the vertex order right, left, next left, next right traces the quad's
            // outline.
            vertices[segments*i1+i][4] = 1;
            vertices[segments*i1+i][5] = lvs[i].x;
            vertices[segments*i1+i][6] = lvs[i].y;
            vertices[segments*i1+i][7] = color.toFloatBits();
            vertices[segments*i1+i][8] = uOld;
            vertices[segments*i1+i][9] = 0;
            vertices[segments*i1+i][10] = lvs[i+1].x;
            vertices[segments*i1+i][11] = lvs[i+1].y;
            vertices[segments*i1+i][12] = color.toFloatBits();
            vertices[segments*i1+i][13] = uNew;
            vertices[segments*i1+i][14] = 0;
            vertices[segments*i1+i][15] = rvs[i+1].x;
            vertices[segments*i1+i][16] = rvs[i+1].y;
            vertices[segments*i1+i][17] = color.toFloatBits();
            vertices[segments*i1+i][18] = uNew;
            vertices[segments*i1+i][19] = 1;
            uOld = uNew;
        }
        vectorPool.free(vi1);
        vectorPool.free(vc01);
        vectorPool.free(vc12);
        vectorPool.free(vi2);
        vectorPool.free(temp);

        for(int i = 0; i < segments; i++) {
            vectorPool.free(points[i]);
            vectorPool.free(lvs[i]);
            vectorPool.free(rvs[i]);
        }

    }

    public int getPointTotal() {
        return pointCount;
    }

    @Override
    public void dispose() {
        // Only empties the vector pool; the textures come from GongyongAssets and are not disposed
        // here.
        vectorPool.clear();
    }

    @Override public void draw(Batch batch, float parentAlpha) {
        // drawCount rather than pointCount decides drawing, so the endcaps and quads keep showing
        // while alphaOut runs.
        if(drawCount > 0) {
            super.draw(batch, parentAlpha);
        }

        // Draw all the triangles
        for(int i = 0; i < drawCount; i++) {
            for(int j = 0; j < segments-1; j++) {
                // While the group alpha is animating, the stored vertex colors are rewritten each
                // frame with that alpha so the quads fade together with the endcaps.
                if(group.getColor().a != 1.0f) {
                    // The ribbon keeps its own RGB, and only the alpha follows the group.
                    Color c = new Color(this.color.r, color.g, this.color.b, group.getColor().a); // When the group flashes alpha, make sure all the components flash too
                    for(int k = 0; k < 4; k++) { // only care about first 4 vertices; 0 to 3
                        // Each vertex is 5 floats (x, y, packed color, u, v), so k*5+2 is the
                        // color slot of vertex k.
                        vertices[i * segments + j][k * 5 + 2] = c.toFloatBits();
                    }
                }
                batch.draw(texture, vertices[i*segments+j], 0, 20);
                // Batch tint is set after each quad from the theme palette, so it affects the next
                // draw call, not the quad just drawn.
                batch.setColor(palette[GameData.instance.themeIs]);
            }
        }
    }

    /**
     * Appends a point but builds no segment; the next setLastPoint does that.
     */
    public void addPoint(float x, float y) {
        // The first point of a new trail cancels any running fade and restores full alpha and
        // visibility.
        if(pointCount == 0) {
            reset();
            drawCount = 0;
        }
        xs[pointCount] = x;
        ys[pointCount] = y;
        pointCount++;
        drawCount++;
    }

    /**
     * The quads already built stay in vertices but drop out of draw, because drawCount shrinks
     * with pointCount.
     */
    public void popPoint() {
        // Does nothing on an empty trail, so counts never go negative.
        if(pointCount > 0) {
            pointCount--;
            drawCount--;
        }
    }

    public void setLastPoint(float x, float y) {
        // Note that setLastPoint works on the position of the end caps, not the actual last spot in the
        // float arrays. So we set it to index pointCount even though the max index should be pointCount-1
        xs[pointCount] = x;
        ys[pointCount] = y;
        // Every span is rebuilt on each call, so the work grows with the trail: 4 points mean 4
        // buildSegment calls of 100 samples each.
        for(int i = 0; i < pointCount; i++) {
            buildSegment(i-1, i, i+1, i+2);
        }
        // The cap's origin is its bottom centre, so it is centred on the point horizontally and
        // rotates about that spot.
        endCaps[0].setPosition(xs[0] - endCaps[0].getWidth()/2f, ys[0]);
        endCaps[0].setOrigin(endCaps[0].getWidth()/2f, 0);
        // The cap image points up, so it is turned 90 degrees off the tangent to face backward at
        // the start and forward at the end.
        endCaps[0].setRotation(startAngle + 90); // Images draw pointing up
        endCaps[1].setPosition(xs[pointCount] - endCaps[1].getWidth()/2f, ys[pointCount]);
        endCaps[1].setOrigin(endCaps[1].getWidth()/2f, 0);
        endCaps[1].setRotation(endAngle - 90); // Images draw pointing up
    }

    /**
     * Clearing first drops any pending fade, including the run that would zero drawCount; alpha 1
     * and visibility are then restored on the group's next act.
     */
    public void reset() {
        group.clearActions();
        group.addAction(Actions.sequence(
                Actions.alpha(1.f),
                Actions.visible(true)
        ));
    }

    public void alphaOut() {
        // Point count drops at once so the next addPoint starts a new trail, while drawCount is
        // cleared only after the 0.8 second fade finishes.
        pointCount = 0;
        // The fade is added without clearing earlier actions; reset is what cancels it.
        group.addAction(Actions.sequence(
                Actions.alpha(0.f, 0.8f, Interpolation.pow2Out),
                Actions.visible(false),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        drawCount = 0;
                    }
                })));
    }

    @Override
    public void setColor(Color color) {
        super.setColor(color);
        // Stores the given Color object itself, so later changes to that object show up in color.
        this.color = color;
        endCaps[0].setColor(color);
        endCaps[1].setColor(color);
        // Only rows already built for drawn points are recolored; later segments pick up the new
        // color when built.
        for(int i = 0; i < drawCount; i++) {
            for(int j = 0; j < segments-1; j++) {
                for(int k = 0; k < 4; k++) { // Only care about first 4 vertices; 0-3
                    vertices[i*segments+j][k*5+2] = color.toFloatBits();
                }
            }
        }
    }

}
