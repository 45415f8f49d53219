// Stand-in for the Five ad SDK's bundled video player (not served): the view session: player view (a),
// overlay (b), texture (c), main handler (d), loading overlay (e), image (f), event bus (g).
package player.five;

public class e_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
