package pelnelor;

/**
 * The type of Main.timeskip, which nothing creates yet.
 */
public class Timerskip {
}
