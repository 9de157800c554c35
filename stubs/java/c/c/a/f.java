// Part of the colour-picker stand-in (c.c.a, the compiled names of a colour-picker library that no
// registry here serves): the listener the wheel calls with each colour it selects.
package c.c.a;

public interface f {
    void a(int color);
}
