// Unidentified R8 class (the result handed to gb.i_2.b); kept only so tag 2 of
// app.tasks2.TaggedRunnable compiles.
package gb

interface h_2
