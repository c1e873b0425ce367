/*
 * Draws a binary fractal tree of straight segments in a 3D scene, redrawing only on input because
 * looping is turned off. Mouse movement sets the X and Y rotation of the view. A click adds a
 * level, or removes one while any key is held, then rebuilds the segment-length table before
 * redrawing.
 */
import processing.core.PApplet;

public class Albero3D extends PApplet {

  final float DIR = HALF_PI;
  final float deltaDir = QUARTER_PI;
  /**
   * Each level's segment is 0.59 times the one above it; with RIC 4 and width 500, DIM is 95,
   * giving lengths 95, 56.05, 33.07 and 19.51.
   */
  final float deltaDim = 0.59f;
  final int maxRIC = 10;
  final float GAP = TWO_PI / 12f;

  float DIM;
  int RIC = maxRIC;

  boolean scende;

  float asseX, asseY;
  int Xc, Yc;
  int maxX, maxY;

  float[] Dimensioni;

  public void settings() {
    size(500, 500, P3D);
  }

  public void setup() {
    Xc = width / 2;
    Yc = height / 2;
    maxX = width -1;
    maxY = height -1;
    RIC = 4;
    DIM = 0.19f * width;
    scende = false;

    Dimensioni = new float[maxRIC+1];
    inizializzaRIC();
    noLoop();
  }

  public void inizializzaRIC( ) {
    Dimensioni = new float[RIC+1];
    Dimensioni[RIC] = DIM;
    for (int i = RIC - 1; i >= 1; i--) {
      Dimensioni[i] = Dimensioni[i+1] * deltaDim;
    }
  }

  public void keyPressed() {
    scende = true;
  }

  public void keyReleased() {
    scende = false;
  }

  public void mousePressed() {
    if ( scende ) {
      if (RIC > 1) {
        RIC--;
        inizializzaRIC();
        redraw();
      }
    }
    else {
      if (RIC < maxRIC) {
        RIC++;
        inizializzaRIC();
        redraw();
      }
    }
  }

  public void mouseMoved() {
    // Rotazione asse y
    asseY = map(mouseX, 0, maxX, -HALF_PI, HALF_PI);
    // Rotazione asse x
    asseX = -map(mouseY, 0, maxY, -PI, PI);
    redraw();
  }

  public void draw() {
    background(255);
    stroke(0);
	fill(0,25);
    translate(Xc,Yc); // Cambio il punto di origine
    rotateX(asseX);
    rotateY(asseY);
    box(10);
    albero(RIC, 0f, 0f, DIR);
  }

  /**
   * Disegna tronco e rami di un albero.
   * 1° ramo al livello inferiore
   * @param k livelli ancora da eseguire
   * @param xp xpartenza
   * @param yp ypartenza
   * @param dir inclinazione
   */
  public void albero(int k, float xp, float yp, float dir) {
    // Screen y grows downward, so the sine is subtracted; dir HALF_PI makes the trunk point up.
    float xq = xp + Dimensioni[k] * cos(dir);
    float yq = yp - Dimensioni[k] * sin(dir);
    line(xp, yp, xq, yq);
    // Each level spawns two children turned by a quarter pi, so depth k draws 2^k - 1 segments.
    if (k > 1) {
      albero( k-1, xq, yq, dir + deltaDir);  // sx
      albero( k-1, xq, yq, dir - deltaDir);   // dx
    }
  }

  public static void main(String[] args) {
    PApplet.main( new String[] { "--bgcolor=#F0F0F0", "Albero3D" } );
  }
}
