/*
 * Tests the Albero3D sketch headlessly: a subclass fixes a 500×500 size, runs setup, and records
 * every line call, so the tests can check recursion depth, segment lengths, draw order and the
 * rotation driven by the mouse.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import processing.core.PApplet;

public class Albero3DTest {

  /**
   * setup runs only after width and height are set, so size-based values see 500.
   */
  static class Sketch extends Albero3D {
    List<float[]> lines = new ArrayList<float[]>();

    Sketch() {
      width = 500;
      height = 500;
      setup();
    }

    /**
     * Records each segment's endpoints in call order instead of drawing it.
     */
    public void line(float x1, float y1, float x2, float y2) {
      lines.add(new float[] { x1, y1, x2, y2 });
    }
  }

  @Test
  public void startLeavesFourLevels() {
    Sketch s = new Sketch();
    assertEquals(4, s.RIC);
    assertArrayEquals(new float[] { 0, 19.511f, 33.0695f, 56.05f, 95 }, s.Dimensioni, 0.001f);
  }

  @Test
  public void alberoDrawsTrunkUpThenAllBranches() {
    Sketch s = new Sketch();
    s.albero(s.RIC, 0, 0, s.DIR);
    // 15 is 1+2+4+8, one count per level for four levels.
    assertEquals(15, s.lines.size());
    assertArrayEquals(new float[] { 0, 0, 0, -95 }, s.lines.get(0), 0.001f);
  }

  @Test
  public void clickGrowsAndKeyClickShrinksWithinBounds() {
    Sketch s = new Sketch();
    s.mousePressed();
    assertEquals(5, s.RIC);
    // Growing keeps 95 at the top level and shifts the older lengths up by one index.
    assertEquals(95, s.Dimensioni[5], 0);
    assertEquals(19.511f, s.Dimensioni[2], 0.001f);
    // Ten more clicks stop at 10.
    for (int i = 0; i < 10; i++) s.mousePressed();
    assertEquals(10, s.RIC);
    // While a key is held, clicks shrink the level, stopping at 1.
    s.keyPressed();
    s.mousePressed();
    assertEquals(9, s.RIC);
    for (int i = 0; i < 10; i++) s.mousePressed();
    assertEquals(1, s.RIC);
    assertEquals(95, s.Dimensioni[1], 0);
    s.keyReleased();
    s.mousePressed();
    assertEquals(2, s.RIC);
  }

  @Test
  public void mouseMoveMapsToRotation() {
    Sketch s = new Sketch();
    s.mouseX = 0;
    s.mouseY = 0;
    s.mouseMoved();
    // Each axis maps its mouse range from the first pixel to the last, 0 to 499.
    assertEquals(-PApplet.HALF_PI, s.asseY, 0.0001f);
    assertEquals(PApplet.PI, s.asseX, 0.0001f);
    s.mouseX = 499;
    s.mouseY = 499;
    s.mouseMoved();
    assertEquals(PApplet.HALF_PI, s.asseY, 0.0001f);
    assertEquals(-PApplet.PI, s.asseX, 0.0001f);
  }
}
