/*
 * Defines a table of integer constants and nothing else: scalar int fields with small values from
 * 0 to 62, and int array fields whose values fall in two ranges, one near 16.8 million and one
 * near 2.13 billion. Every field is declared without a value and assigned exactly once in the
 * static initializer at the end, scalars first, then arrays. There are no methods, so other code
 * only reads the fields. No field is a compile-time constant, so readers load each one from this
 * class at run time, and the first read of any field runs the whole initializer, building all the
 * arrays before that value is returned.
 */
package app.resources;

/**
 * Asks the compiler, and any tool that honors this annotation, to report no warnings for code
 * inside this class; warnings raised in the classes that read these fields are not affected.
 */
@SuppressWarnings("all")
public final class ResourceIds {
    /**
     * Each int field here is a blank final: its declaration has no initializer and its value
     * arrives only in the static block. That keeps it from being a constant variable, so a new
     * value reaches reading classes without recompiling them. It also means no field can appear as
     * a switch case label or anywhere else a constant expression is required.
     */
    public static final int A0;

    /**
     * Gets 1. A2 through H2 run from 1 to 9 with 5 skipped (D2 is 4, E2 is 6). The other suffix-2
     * fields start separate runs at 0: J2 to S2 reach 9, V2 and W2 reach 1, Y2 and Z2 reach 1, w2
     * to y2 reach 2, and c2 through s2 reach 16.
     */
    public static final int A2;

    /**
     * Gets 2. A3 through S3 form one gap-free run from 2 to 20, one value per letter. The
     * remaining suffix-3 fields start short runs at 0: b3 and c3, e3 to g3, i3 to k3, and y3 and
     * z3, while Z3 and n3 stand alone at 0.
     */
    public static final int A3;

    /**
     * Gets 3, and A4 to E4 run from 3 to 7. Other suffix-4 runs begin at 0: O4 through Z4 reach
     * 11, j4 through s4 reach 9, and x4 to z4 reach 2, while e4 and g4 each hold 0 on their own.
     */
    public static final int A4;

    /**
     * Gets 12, the same value as R5 and a5, and B5 gets 14 like T5 and c5. Equal values therefore
     * do not tell these fields apart, and a value read back cannot be mapped to a single field
     * name.
     */
    public static final int A5;

    public static final int A6;

    public static final int B0;

    /**
     * Gets 0, and C1 gets 1. The suffix-1 fields form only short runs, each starting at 0: G1 to
     * I1 reach 2, b1 and c1 reach 1, e1 to g1 reach 2, v1 and w1 reach 1, and z1 stands alone.
     */
    public static final int B1;

    public static final int B2;

    public static final int B3;

    public static final int B4;

    public static final int B5;

    public static final int B6;

    public static final int C0;

    public static final int C1;

    public static final int C2;

    public static final int C3;

    public static final int C4;

    public static final int C6;

    /**
     * Gets 0, and D through J run from 0 to 6. The fields without a digit form four runs, each
     * starting at 0: D to J, O to Z up to 11, l to s up to 7, and v and w. As a result D, O, l and
     * v all read as 0.
     */
    public static final int D;

    public static final int D0;

    public static final int D2;

    public static final int D3;

    public static final int D4;

    public static final int D5;

    public static final int D6;

    public static final int E;

    public static final int E0;

    public static final int E2;

    public static final int E3;

    public static final int E4;

    public static final int E6;

    public static final int F;

    public static final int F0;

    public static final int F2;

    public static final int F3;

    public static final int F5;

    public static final int F6;

    public static final int G;

    public static final int G0;

    public static final int G1;

    public static final int G2;

    public static final int G3;

    public static final int G5;

    public static final int G6;

    public static final int H;

    public static final int H0;

    public static final int H1;

    public static final int H2;

    public static final int H3;

    public static final int H5;

    public static final int H6;

    public static final int I;

    public static final int I0;

    public static final int I1;

    public static final int I3;

    public static final int I5;

    public static final int I6;

    public static final int J;

    public static final int J0;

    public static final int J2;

    public static final int J3;

    public static final int J5;

    public static final int J6;

    public static final int K0;

    public static final int K2;

    public static final int K3;

    public static final int K5;

    public static final int K6;

    public static final int L0;

    public static final int L2;

    public static final int L3;

    public static final int L5;

    public static final int L6;

    public static final int M0;

    public static final int M2;

    public static final int M3;

    public static final int M5;

    public static final int M6;

    public static final int N0;

    public static final int N2;

    public static final int N3;

    public static final int N5;

    public static final int N6;

    public static final int O;

    public static final int O0;

    public static final int O2;

    public static final int O3;

    public static final int O4;

    public static final int O5;

    public static final int P;

    public static final int P0;

    public static final int P2;

    public static final int P3;

    public static final int P4;

    public static final int P5;

    /**
     * Gets 0, well below N6, which closes the suffix-6 run at 62. Q6 and R6 follow with 1 and 2,
     * so these three form a run of their own.
     */
    public static final int P6;

    public static final int Q;

    public static final int Q0;

    public static final int Q2;

    public static final int Q3;

    public static final int Q4;

    public static final int Q5;

    public static final int Q6;

    public static final int R;

    public static final int R2;

    public static final int R3;

    public static final int R4;

    public static final int R5;

    public static final int R6;

    public static final int S;

    /**
     * Gets 0. S0 through Y0 run from 0 to 6 as a second suffix-0 run, independent of the one
     * spanning d0 to Q0, so S0 and d0 hold the same value.
     */
    public static final int S0;

    public static final int S2;

    public static final int S3;

    public static final int S4;

    public static final int S5;

    public static final int T;

    public static final int T0;

    public static final int T4;

    public static final int T5;

    public static final int U;

    public static final int U0;

    public static final int U4;

    public static final int U5;

    public static final int V;

    public static final int V0;

    public static final int V2;

    public static final int V4;

    public static final int V5;

    public static final int W;

    public static final int W0;

    public static final int W2;

    public static final int W4;

    public static final int W5;

    public static final int X;

    public static final int X0;

    public static final int X4;

    public static final int X5;

    public static final int Y;

    public static final int Y0;

    public static final int Y2;

    public static final int Y4;

    public static final int Y5;

    public static final int Z;

    public static final int Z2;

    public static final int Z3;

    public static final int Z4;

    public static final int Z5;

    /**
     * Gets 0 and stands alone. b2 is an array rather than an int, and c2 begins its own run at 0.
     */
    public static final int a2;

    public static final int a5;

    public static final int a6;

    public static final int b1;

    public static final int b3;

    public static final int b5;

    public static final int b6;

    public static final int c1;

    public static final int c2;

    public static final int c3;

    public static final int c5;

    public static final int c6;

    public static final int d0;

    public static final int d2;

    public static final int d5;

    public static final int d6;

    public static final int e0;

    public static final int e1;

    public static final int e2;

    public static final int e3;

    public static final int e4;

    public static final int e5;

    public static final int e6;

    public static final int f0;

    public static final int f1;

    public static final int f2;

    public static final int f3;

    public static final int f5;

    public static final int f6;

    public static final int g0;

    public static final int g1;

    public static final int g2;

    public static final int g3;

    public static final int g4;

    public static final int g5;

    public static final int g6;

    public static final int h0;

    public static final int h2;

    public static final int h5;

    public static final int h6;

    public static final int i0;

    public static final int i2;

    public static final int i3;

    public static final int i5;

    public static final int i6;

    public static final int j0;

    public static final int j2;

    public static final int j3;

    public static final int j4;

    public static final int j5;

    public static final int j6;

    public static final int k0;

    public static final int k2;

    public static final int k3;

    public static final int k4;

    public static final int k5;

    public static final int k6;

    public static final int l;

    public static final int l0;

    public static final int l2;

    public static final int l4;

    public static final int l5;

    public static final int l6;

    public static final int m;

    public static final int m0;

    public static final int m2;

    public static final int m4;

    public static final int m5;

    public static final int m6;

    public static final int n;

    public static final int n0;

    public static final int n2;

    public static final int n3;

    public static final int n4;

    public static final int n5;

    public static final int n6;

    public static final int o;

    public static final int o0;

    public static final int o2;

    public static final int o4;

    public static final int o6;

    public static final int p;

    public static final int p0;

    public static final int p2;

    public static final int p4;

    public static final int p5;

    public static final int p6;

    public static final int q;

    public static final int q0;

    public static final int q2;

    public static final int q4;

    public static final int q5;

    public static final int q6;

    public static final int r;

    public static final int r0;

    public static final int r2;

    public static final int r4;

    public static final int r5;

    public static final int r6;

    public static final int s;

    public static final int s0;

    public static final int s2;

    public static final int s4;

    public static final int s5;

    public static final int s6;

    public static final int t0;

    public static final int t2;

    public static final int t5;

    public static final int t6;

    public static final int u0;

    public static final int u2;

    public static final int u5;

    public static final int u6;

    public static final int v;

    public static final int v0;

    public static final int v1;

    public static final int v5;

    public static final int v6;

    public static final int w;

    public static final int w0;

    public static final int w1;

    public static final int w2;

    public static final int w5;

    public static final int w6;

    public static final int x0;

    public static final int x2;

    public static final int x4;

    public static final int x5;

    public static final int x6;

    public static final int y0;

    public static final int y2;

    public static final int y3;

    public static final int y4;

    public static final int y5;

    public static final int y6;

    public static final int z0;

    public static final int z1;

    public static final int z3;

    public static final int z4;

    public static final int z5;

    public static final int z6;

    /**
     * Holds 29 values in ascending order, all from the upper range. Like every array here, it is
     * allocated once in the static block and shared by every reader. The final modifier fixes the
     * reference, not the elements, so a write to an element is seen by all code that reads a.
     */
    public static final int[] a;

    /**
     * Holds one lower-range value, 16842931; q1 and U1 both begin with this same value.
     */
    public static final int[] b;

    /**
     * Holds only 16843071, which is also the first entry of b0 and appears inside l1, m1, o1 and
     * T6.
     */
    public static final int[] c;

    /**
     * Built as new int[0]. It has length 0, so a loop over it runs no iterations, and reading
     * index 0 throws ArrayIndexOutOfBoundsException. It is still a distinct, non-null array
     * object.
     */
    public static final int[] d;

    /**
     * Holds six ascending values. Five of them also appear in a, including a's first two,
     * 2130968645 and 2130968652, and its last, 2130969620. Only 2130968787 is absent from a.
     */
    public static final int[] e;

    public static final int[] f;

    /**
     * Holds eight values in ascending order: one from the lower range, 16842994, followed by seven
     * from the upper range.
     */
    public static final int[] g;

    /**
     * Holds six lower-range values and equals H4 element by element. The two are still separate
     * objects, so h == H4 is false, and a change to one element does not show up in the other.
     */
    public static final int[] h;

    /**
     * Holds two values. Its second, 16843161, is also the first entry of j and the only entry of
     * I4.
     */
    public static final int[] i;

    public static final int[] j;

    /**
     * Holds eight values, with the three lower-range entries, 16842964, 16843919 and 16844096,
     * ahead of the five upper-range ones.
     */
    public static final int[] k;

    /**
     * Holds four values that leave out 2130969491, which falls between 2130969490 and 2130969492;
     * that value appears in T2 instead.
     */
    public static final int[] t;

    public static final int[] u;

    public static final int[] x;

    public static final int[] y;

    /**
     * Holds seven values, all from the lower range: 16842804, 16843117 to 16843120 in a row, then
     * 16843666 and 16843667.
     */
    public static final int[] z;

    /**
     * Holds 21 values and contains all four upper-range entries of o5: 2130969013, 2130969021,
     * 2130969545 and 2130969579. It begins with 16842804, as do z, c0, h3, O6 and T6.
     */
    public static final int[] A;

    /**
     * Holds 125 values, two from the lower range followed by 123 from the upper range. Its
     * upper-range values start as a near-continuous run from 2130968582 but leave out 2130968595
     * and 2130968613 to 2130968615.
     */
    public static final int[] B;

    public static final int[] C;

    public static final int[] K;

    public static final int[] L;

    public static final int[] M;

    public static final int[] N;

    public static final int[] a0;

    public static final int[] b0;

    /**
     * Holds 42 values: the first seven come from the lower range and the remaining 35 from the
     * upper range. It ends with 2130969584.
     */
    public static final int[] c0;

    public static final int[] R0;

    public static final int[] Z0;

    public static final int[] a1;

    /**
     * Holds three values. Its middle one, 2130969237, is the sole entry of Y3.
     */
    public static final int[] d1;

    public static final int[] h1;

    public static final int[] i1;

    public static final int[] j1;

    public static final int[] k1;

    /**
     * l1, m1, o1 and S1 share a long stretch of upper-range values starting at 2130969126, but
     * each leaves out different entries. For example, m1 holds 2130969185, which l1 lacks, and o1
     * skips 2130969144 and 2130969167, which l1 keeps.
     */
    public static final int[] l1;

    public static final int[] m1;

    public static final int[] n1;

    public static final int[] o1;

    public static final int[] p1;

    /**
     * Apart from its first value, holds numbers that l1 jumps over. l1 goes straight from
     * 2130969011 to 2130969126, so it never holds 2130969121 to 2130969123. It also lacks
     * 2130969172, 2130969182 and 2130969183. Within the same gap, 2130969124 and 2130969125 are
     * held by i1 instead.
     */
    public static final int[] q1;

    public static final int[] r1;

    public static final int[] s1;

    public static final int[] t1;

    public static final int[] u1;

    /**
     * After its first three upper-range values, this array lists 2130968961 through 2130968982 as
     * 22 consecutive values. c4 then holds the next five, 2130968983 to 2130968987.
     */
    public static final int[] x1;

    public static final int[] y1;

    public static final int[] A1;

    public static final int[] D1;

    public static final int[] E1;

    public static final int[] F1;

    public static final int[] J1;

    public static final int[] K1;

    public static final int[] L1;

    public static final int[] M1;

    public static final int[] N1;

    public static final int[] O1;

    public static final int[] P1;

    /**
     * Matches O1 in its first 16 values and differs only in the last five. Q1 ends with 2130969684
     * to 2130969688 and O1 with 2130969685 to 2130969689, so each of those five positions differs
     * by exactly one between the two arrays.
     */
    public static final int[] Q1;

    public static final int[] R1;

    /**
     * Follows the shared stretch seen in l1 but skips 2130969160, going straight from 2130969159
     * to 2130969161. That value is kept by l1 and appears in X3.
     */
    public static final int[] S1;

    public static final int[] T1;

    public static final int[] U1;

    public static final int[] V1;

    public static final int[] W1;

    public static final int[] X1;

    public static final int[] Y1;

    public static final int[] Z1;

    public static final int[] b2;

    public static final int[] v2;

    public static final int[] z2;

    public static final int[] I2;

    public static final int[] T2;

    public static final int[] U2;

    /**
     * Has the same two values as U2, 2130968707 and 2130969670, yet is allocated separately. Code
     * that compares these arrays by reference sees them as different, while Arrays.equals sees
     * them as equal.
     */
    public static final int[] X2;

    public static final int[] a3;

    public static final int[] d3;

    public static final int[] h3;

    public static final int[] l3;

    public static final int[] m3;

    public static final int[] o3;

    public static final int[] p3;

    public static final int[] q3;

    public static final int[] r3;

    public static final int[] s3;

    public static final int[] t3;

    public static final int[] u3;

    public static final int[] v3;

    public static final int[] w3;

    public static final int[] x3;

    public static final int[] T3;

    public static final int[] U3;

    public static final int[] V3;

    public static final int[] W3;

    public static final int[] X3;

    public static final int[] Y3;

    public static final int[] a4;

    public static final int[] b4;

    public static final int[] c4;

    public static final int[] d4;

    public static final int[] f4;

    public static final int[] h4;

    /**
     * Lists 2130968844 through 2130968854 except 2130968849, which b2 holds, giving 10 values.
     */
    public static final int[] i4;

    public static final int[] t4;

    public static final int[] u4;

    public static final int[] v4;

    public static final int[] w4;

    public static final int[] F4;

    public static final int[] G4;

    public static final int[] H4;

    public static final int[] I4;

    public static final int[] J4;

    public static final int[] K4;

    public static final int[] L4;

    public static final int[] M4;

    /**
     * Holds 26 values covering 2130969514 through 2130969540 with 2130969537 left out. For indexes
     * 0 to 22, value minus index is 2130969514 (index 22 holds 2130969536). From index 23 onward
     * it is 2130969515, because index 23 holds 2130969538.
     */
    public static final int[] N4;

    public static final int[] o5;

    public static final int[] C5;

    public static final int[] E5;

    public static final int[] O6;

    public static final int[] S6;

    public static final int[] T6;

    public static final int[] U6;

    public static final int[] V6;

    public static final int[] W6;

    public static final int[] X6;

    public static final int[] Y6;

    public static final int[] Z6;

    /**
     * The last array declared and the last one assigned. It holds three lower-range values,
     * 16842960, 16842994 and 16842995.
     */
    public static final int[] a7;

    static {
        // Scalars are assigned here in the same order they are declared, and all of them before
        // any array. The language requires each blank static final to be definitely assigned
        // exactly once by the end of this block. Deleting an assignment or adding a second one for
        // the same field therefore stops compilation instead of leaving a default 0.
        A0 = 24;
        A2 = 1;
        A3 = 2;
        A4 = 3;
        A5 = 12;
        A6 = 47;
        B0 = 25;
        B1 = 0;
        B2 = 2;
        B3 = 3;
        B4 = 4;
        B5 = 14;
        B6 = 48;
        C0 = 26;
        C1 = 1;
        C2 = 3;
        C3 = 4;
        C4 = 5;
        C6 = 49;
        D = 0;
        D0 = 27;
        D2 = 4;
        D3 = 5;
        D4 = 6;
        // D5 and F5 both get 0, while G5 through Z5 run from 1 to 20 without a gap, so F5 leads
        // directly into that run. E5 is an array field and has no place in it.
        D5 = 0;
        D6 = 50;
        E = 1;
        E0 = 28;
        E2 = 6;
        E3 = 6;
        E4 = 7;
        E6 = 51;
        F = 2;
        F0 = 29;
        F2 = 7;
        F3 = 7;
        F5 = 0;
        F6 = 52;
        G = 3;
        G0 = 30;
        G1 = 0;
        G2 = 8;
        G3 = 8;
        G5 = 1;
        // The suffix-6 run goes from a6 at 21 to z6 at 46, continues with A6 to F6 at 47 to 52,
        // skips 53 and 54, and finishes with G6 to N6 at 55 to 62. N6 holds the largest scalar
        // value in the class.
        G6 = 55;
        H = 4;
        H0 = 31;
        H1 = 1;
        H2 = 9;
        H3 = 9;
        H5 = 2;
        H6 = 56;
        I = 5;
        I0 = 32;
        I1 = 2;
        I3 = 10;
        I5 = 3;
        I6 = 57;
        J = 6;
        J0 = 33;
        J2 = 0;
        J3 = 11;
        J5 = 4;
        J6 = 58;
        K0 = 34;
        K2 = 1;
        K3 = 12;
        K5 = 5;
        K6 = 59;
        L0 = 35;
        L2 = 2;
        L3 = 13;
        L5 = 6;
        L6 = 60;
        M0 = 36;
        M2 = 3;
        M3 = 14;
        M5 = 7;
        M6 = 61;
        N0 = 37;
        N2 = 4;
        N3 = 15;
        N5 = 8;
        N6 = 62;
        O = 0;
        // The main suffix-0 run has two holes. d0 and e0 take 0 and 1, f0 through z0 take 3 to 23,
        // and A0 through N0 take 24 to 37. O0, P0 and Q0 then resume at 39 to 41, so no suffix-0
        // field holds 2 or 38.
        O0 = 39;
        O2 = 5;
        O3 = 16;
        O4 = 0;
        O5 = 9;
        P = 1;
        P0 = 40;
        P2 = 6;
        P3 = 17;
        P4 = 1;
        P5 = 10;
        P6 = 0;
        Q = 2;
        Q0 = 41;
        Q2 = 7;
        Q3 = 18;
        Q4 = 2;
        Q5 = 11;
        Q6 = 1;
        R = 3;
        R2 = 8;
        R3 = 19;
        R4 = 3;
        R5 = 12;
        R6 = 2;
        S = 4;
        S0 = 0;
        S2 = 9;
        S3 = 20;
        S4 = 4;
        S5 = 13;
        T = 5;
        T0 = 1;
        T4 = 5;
        T5 = 14;
        U = 6;
        U0 = 2;
        U4 = 6;
        U5 = 15;
        V = 7;
        V0 = 3;
        V2 = 0;
        V4 = 7;
        V5 = 16;
        W = 8;
        W0 = 4;
        W2 = 1;
        W4 = 8;
        W5 = 17;
        X = 9;
        X0 = 5;
        X4 = 9;
        X5 = 18;
        Y = 10;
        Y0 = 6;
        Y2 = 0;
        Y4 = 10;
        Y5 = 19;
        Z = 11;
        Z2 = 1;
        Z3 = 0;
        Z4 = 11;
        Z5 = 20;
        a2 = 0;
        // The lowercase suffix-5 fields wrap around the alphabet. p5 through z5 take 0 to 10, 11
        // is skipped, and a5 through n5 take 12 to 25.
        a5 = 12;
        a6 = 21;
        b1 = 0;
        b3 = 0;
        b5 = 13;
        b6 = 22;
        c1 = 1;
        c2 = 0;
        c3 = 1;
        c5 = 14;
        c6 = 23;
        d0 = 0;
        d2 = 1;
        d5 = 15;
        d6 = 24;
        e0 = 1;
        e1 = 0;
        e2 = 2;
        e3 = 0;
        e4 = 0;
        e5 = 16;
        e6 = 25;
        f0 = 3;
        f1 = 1;
        f2 = 3;
        f3 = 1;
        f5 = 17;
        f6 = 26;
        g0 = 4;
        g1 = 2;
        g2 = 4;
        g3 = 2;
        g4 = 0;
        g5 = 18;
        g6 = 27;
        h0 = 5;
        h2 = 5;
        h5 = 19;
        h6 = 28;
        i0 = 6;
        i2 = 6;
        i3 = 0;
        i5 = 20;
        i6 = 29;
        j0 = 7;
        j2 = 7;
        j3 = 1;
        j4 = 0;
        j5 = 21;
        j6 = 30;
        k0 = 8;
        k2 = 8;
        k3 = 2;
        k4 = 1;
        k5 = 22;
        k6 = 31;
        l = 0;
        l0 = 9;
        l2 = 9;
        l4 = 2;
        l5 = 23;
        l6 = 32;
        m = 1;
        m0 = 10;
        m2 = 10;
        m4 = 3;
        m5 = 24;
        m6 = 33;
        n = 2;
        n0 = 11;
        n2 = 11;
        n3 = 0;
        n4 = 4;
        n5 = 25;
        n6 = 34;
        o = 3;
        o0 = 12;
        o2 = 12;
        o4 = 5;
        o6 = 35;
        p = 4;
        p0 = 13;
        p2 = 13;
        p4 = 6;
        p5 = 0;
        p6 = 36;
        q = 5;
        q0 = 14;
        q2 = 14;
        q4 = 7;
        q5 = 1;
        q6 = 37;
        r = 6;
        r0 = 15;
        r2 = 15;
        r4 = 8;
        r5 = 2;
        r6 = 38;
        s = 7;
        s0 = 16;
        s2 = 16;
        s4 = 9;
        s5 = 3;
        s6 = 39;
        t0 = 17;
        // Jumps from 16 at s2 to 19, so no suffix-2 field holds 17 or 18, and u2 follows at 20.
        t2 = 19;
        t5 = 4;
        t6 = 40;
        u0 = 18;
        u2 = 20;
        u5 = 5;
        u6 = 41;
        // v and w get 0 and 1 as a two-field run. The similarly named v0, v1 and v5 hold 19, 0 and
        // 6 and belong to other runs.
        v = 0;
        v0 = 19;
        v1 = 0;
        v5 = 6;
        v6 = 42;
        w = 1;
        w0 = 20;
        w1 = 1;
        w2 = 0;
        w5 = 7;
        w6 = 43;
        x0 = 21;
        x2 = 1;
        x4 = 0;
        x5 = 8;
        x6 = 44;
        y0 = 22;
        y2 = 2;
        y3 = 0;
        y4 = 1;
        y5 = 9;
        y6 = 45;
        z0 = 23;
        z1 = 0;
        z3 = 1;
        z4 = 2;
        z5 = 10;
        z6 = 46;
        // Each array is created here from an array initializer, so its length is the number of
        // listed values and can never change. Every array is a new object, even when its contents
        // match another's, as with h and H4 or U2 and X2.
        a = new int[]{2130968645, 2130968652, 2130968653, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830,
                2130968831, 2130968872, 2130968899, 2130968900, 2130968925, 2130969038, 2130969045, 2130969051,
                2130969052, 2130969055, 2130969074, 2130969094, 2130969210, 2130969325, 2130969377, 2130969384,
                2130969385, 2130969502, 2130969505, 2130969610, 2130969620};
        b = new int[]{16842931};
        c = new int[]{16843071};
        d = new int[0];
        e = new int[]{2130968645, 2130968652, 2130968787, 2130969038, 2130969505, 2130969620};
        f = new int[]{2130968944, 2130969081};
        g = new int[]{16842994, 2130968702, 2130968703, 2130969199, 2130969200, 2130969321, 2130969459, 2130969461};
        h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        i = new int[]{16842960, 16843161};
        j = new int[]{16843161, 16843849, 16843850, 16843851};
        k = new int[]{16842964, 16843919, 16844096, 2130968925, 2130968945, 2130969189, 2130969190, 2130969495};
        t = new int[]{2130969489, 2130969490, 2130969492, 2130969493};
        u = new int[]{2130969186, 2130969187};
        x = new int[]{16843033, 2130969480, 2130969608, 2130969609};
        y = new int[]{16843074, 2130969604, 2130969605, 2130969606};
        z = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        A = new int[]{16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968909, 2130968910,
                2130968911, 2130968912, 2130968914, 2130968915, 2130968916, 2130968917, 2130968989, 2130969013,
                2130969021, 2130969116, 2130969192, 2130969545, 2130969579};
        // The values missing from this array's opening run turn up elsewhere. p3 holds 2130968595,
        // 2130968613 and 2130968615, and w4 holds 2130968614.
        B = new int[]{16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
                2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968596,
                2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
                2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612,
                2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968636, 2130968678, 2130968695,
                2130968696, 2130968697, 2130968698, 2130968699, 2130968705, 2130968706, 2130968728, 2130968737,
                2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968808,
                2130968809, 2130968816, 2130968842, 2130968889, 2130968890, 2130968891, 2130968901, 2130968903,
                2130968919, 2130968920, 2130968922, 2130968923, 2130968924, 2130969051, 2130969068, 2130969195,
                2130969196, 2130969197, 2130969198, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
                2130969206, 2130969207, 2130969208, 2130969209, 2130969349, 2130969350, 2130969351, 2130969376,
                2130969378, 2130969402, 2130969404, 2130969405, 2130969406, 2130969433, 2130969439, 2130969440,
                2130969441, 2130969472, 2130969473, 2130969512, 2130969556, 2130969558, 2130969559, 2130969560,
                2130969562, 2130969563, 2130969564, 2130969565, 2130969573, 2130969574, 2130969623, 2130969624,
                2130969625, 2130969626, 2130969676, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694,
                2130969695, 2130969696, 2130969697, 2130969698, 2130969699};
        C = new int[]{2130968646, 2130968656, 2130968658, 2130969053, 2130969245, 2130969331, 2130969675};
        K = new int[]{16843065, 2130969043, 2130969076, 2130969294, 2130969452, 2130969454, 2130969633, 2130969636,
                2130969638};
        L = new int[]{2130968654, 2130968925, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130969046,
                2130969343, 2130969345, 2130969346};
        M = new int[]{2130968654, 2130968925, 2130969086, 2130969089, 2130969091, 2130969092, 2130969095, 2130969107,
                2130969108, 2130969109, 2130969115, 2130969252};
        N = new int[]{16843840, 2130968654, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671,
                2130968672, 2130968673, 2130969033, 2130969447, 2130969450};
        a0 = new int[]{2130968622};
        b0 = new int[]{16843071, 16843072, 2130968709, 2130968710, 2130968711, 2130968713, 2130968714, 2130968715,
                2130968832, 2130968833, 2130968835, 2130968836, 2130968838};
        c0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968731, 2130968732,
                2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744,
                2130968745, 2130968746, 2130968747, 2130968748, 2130968753, 2130968754, 2130968755, 2130968757,
                2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968936,
                2130969044, 2130969056, 2130969060, 2130969417, 2130969447, 2130969450, 2130969456, 2130969575,
                2130969584};
        R0 = new int[]{2130968730, 2130968749, 2130968750, 2130968751, 2130969442, 2130969462, 2130969463};
        Z0 = new int[]{2130969077, 2130969079, 2130969080};
        a1 = new int[]{2130968776, 2130968779};
        d1 = new int[]{2130968777, 2130969237, 2130969443};
        h1 = new int[]{2130968791, 2130968792, 2130968840, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951,
                2130968952, 2130968953, 2130969248, 2130969426, 2130969428, 2130969496, 2130969610, 2130969611,
                2130969622};
        i1 = new int[]{2130969124, 2130969125};
        j1 = new int[]{16843173, 16843551, 2130968623};
        k1 = new int[]{16843015, 2130968700, 2130968707, 2130968708};
        l1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968627,
                2130968660, 2130968661, 2130968662, 2130968727, 2130968821, 2130968822, 2130968908, 2130968993,
                2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001,
                2130969002, 2130969003, 2130969004, 2130969005, 2130969007, 2130969008, 2130969009, 2130969010,
                2130969011, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
                2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
                2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
                2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
                2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
                2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969173,
                2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
                2130969184, 2130969188, 2130969315, 2130969316, 2130969359, 2130969369, 2130969374, 2130969397,
                2130969398, 2130969399, 2130969641, 2130969643, 2130969645, 2130969681};
        m1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968660, 2130968661, 2130968662,
                2130968727, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968818, 2130968821,
                2130968822, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999,
                2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969007, 2130969008,
                2130969009, 2130969010, 2130969011, 2130969118, 2130969126, 2130969127, 2130969128, 2130969129,
                2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137,
                2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
                2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
                2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
                2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
                2130969170, 2130969171, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
                2130969179, 2130969180, 2130969181, 2130969184, 2130969185, 2130969188};
        n1 = new int[]{2130968824, 2130969373};
        o1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968576, 2130968626, 2130968627, 2130968660, 2130968661, 2130968662, 2130968727, 2130968821,
                2130968822, 2130968888, 2130968908, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997,
                2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005,
                2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969126, 2130969127, 2130969128,
                2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
                2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969145,
                2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
                2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
                2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969168, 2130969169, 2130969170,
                2130969171, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
                2130969180, 2130969181, 2130969184, 2130969188, 2130969315, 2130969316, 2130969359, 2130969369,
                2130969374, 2130969399, 2130969643, 2130969645};
        p1 = new int[]{2130969112, 2130969494};
        q1 = new int[]{16842931, 2130969121, 2130969122, 2130969123, 2130969172, 2130969182, 2130969183};
        r1 = new int[]{2130968634, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968873,
                2130968874, 2130968875, 2130969292};
        s1 = new int[]{2130968632, 2130968633, 2130968659, 2130968794, 2130968913, 2130969032, 2130969471, 2130969592};
        t1 = new int[]{2130968790, 2130968925, 2130968954, 2130969044, 2130969456, 2130969460};
        u1 = new int[]{2130968663, 2130968664};
        x1 = new int[]{16842766, 2130968654, 2130968655, 2130968677, 2130968925, 2130968936, 2130968961, 2130968962,
                2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970,
                2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978,
                2130968979, 2130968980, 2130968981, 2130968982, 2130969044, 2130969054, 2130969247, 2130969383,
                2130969417, 2130969447, 2130969450, 2130969456, 2130969669};
        y1 = new int[]{2130968663};
        A1 = new int[]{2130969103, 2130969193};
        D1 = new int[]{2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019};
        E1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969012, 2130969020, 2130969021, 2130969022,
                2130969651};
        F1 = new int[]{16843017, 16843264, 2130969023};
        J1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        K1 = new int[]{16843173, 16844052};
        L1 = new int[]{2130968625, 2130968674, 2130968694, 2130968841, 2130968863, 2130969069, 2130969070, 2130969071,
                2130969072, 2130969341, 2130969419, 2130969420, 2130969421, 2130969683};
        M1 = new int[]{2130969343, 2130969345, 2130969346};
        N1 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968865, 2130969029, 2130969315, 2130969317, 2130969641, 2130969643,
                2130969645};
        O1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968865, 2130969029, 2130969315, 2130969317, 2130969643, 2130969645, 2130969685,
                2130969686, 2130969687, 2130969688, 2130969689};
        P1 = new int[]{2130968865, 2130968908, 2130969029, 2130969110, 2130969317, 2130969359, 2130969362, 2130969363,
                2130969364, 2130969365, 2130969464, 2130969643};
        Q1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968865, 2130969029, 2130969315, 2130969317, 2130969643, 2130969645, 2130969684,
                2130969685, 2130969686, 2130969687, 2130969688};
        R1 = new int[]{2130969029, 2130969317, 2130969318, 2130969319, 2130969333, 2130969335, 2130969336, 2130969647,
                2130969648, 2130969649, 2130969678, 2130969679, 2130969680};
        S1 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968660, 2130968661, 2130968662, 2130968727, 2130968821, 2130968822, 2130969126, 2130969127,
                2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
                2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
                2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
                2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
                2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
                2130969169, 2130969170, 2130969171, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
                2130969178, 2130969179, 2130969180, 2130969181, 2130969184, 2130969188, 2130969246, 2130969250,
                2130969293, 2130969297};
        T1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968900, 2130968902, 2130969251, 2130969455};
        U1 = new int[]{16842931, 16842996, 16842997, 16843137};
        V1 = new int[]{2130969073, 2130969078};
        W1 = new int[]{16843436, 16843437};
        X1 = new int[]{2130968647, 2130968648, 2130968649, 2130968650};
        Y1 = new int[]{2130969214, 2130969215, 2130969216, 2130969217, 2130969218};
        Z1 = new int[]{16843296};
        b2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655, 2130968849,
                2130968925, 2130969055, 2130969057, 2130969058, 2130969059, 2130969061, 2130969062, 2130969417,
                2130969447, 2130969450, 2130969497, 2130969498};
        // Shares 2130969442 and 2130969463 with R0. It begins with 2130968729, one below R0's
        // first value, and lacks R0's 2130969462.
        v2 = new int[]{2130968729, 2130969442, 2130969463};
        z2 = new int[]{16843277, 2130968876, 2130968877, 2130968878, 2130968879, 2130969328, 2130969403, 2130969700,
                2130969701, 2130969702};
        I2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969087, 2130969096, 2130969097, 2130969104,
                2130969105, 2130969109};
        T2 = new int[]{16843237, 2130968712, 2130968731, 2130968733, 2130968734, 2130968735, 2130969417, 2130969447,
                2130969450, 2130969491, 2130969497, 2130969498};
        U2 = new int[]{2130968707, 2130969670};
        X2 = new int[]{2130968707, 2130969670};
        a3 = new int[]{2130969447, 2130969450};
        d3 = new int[]{16843958, 16844159, 2130969192};
        h3 = new int[]{16842804, 16844159, 2130969192};
        l3 = new int[]{2130968778, 2130969111};
        m3 = new int[]{2130969324};
        o3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        p3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968595, 2130968613, 2130968615, 2130968624, 2130968825,
                2130969061, 2130969062, 2130969332, 2130969453, 2130969628};
        q3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969382, 2130969499};
        r3 = new int[]{2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303};
        s3 = new int[]{2130968626, 2130968627, 2130968908, 2130969314, 2130969316, 2130969359, 2130969397, 2130969398,
                2130969399, 2130969643};
        t3 = new int[]{2130969334, 2130969337};
        u3 = new int[]{2130968630, 2130968864, 2130969118, 2130969304, 2130969315, 2130969457};
        v3 = new int[]{2130968880, 2130969119};
        w3 = new int[]{2130969542, 2130969543, 2130969544};
        x3 = new int[]{16842964, 16842973, 16843039, 2130968925, 2130969037, 2130969086, 2130969088, 2130969090,
                2130969091, 2130969092, 2130969093, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
                2130969101, 2130969102, 2130969106, 2130969109, 2130969252, 2130969447, 2130969450};
        T3 = new int[]{2130968775, 2130969541};
        U3 = new int[]{2130968635, 2130968905, 2130968906, 2130968907, 2130969191, 2130969242, 2130969249, 2130969320,
                2130969327, 2130969339, 2130969418, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479,
                2130969629, 2130969630, 2130969631};
        V3 = new int[]{16843126, 16843465, 2130969340};
        W3 = new int[]{2130969488};
        X3 = new int[]{16842972, 16843551, 2130969160, 2130969315, 2130969681};
        Y3 = new int[]{2130969237};
        a4 = new int[]{2130969295, 2130969674};
        b4 = new int[]{2130969342, 2130969348};
        c4 = new int[]{16842948, 16842987, 16842993, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987,
                2130969120, 2130969416, 2130969470, 2130969481};
        d4 = new int[]{2130969083};
        f4 = new int[]{2130968670};
        h4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968780, 2130968817, 2130968884, 2130969034,
                2130969063, 2130969117, 2130969400, 2130969401, 2130969430, 2130969431, 2130969500, 2130969509,
                2130969682};
        i4 = new int[]{2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968850, 2130968851, 2130968852,
                2130968853, 2130968854};
        t4 = new int[]{2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130969447,
                2130969450, 2130969497, 2130969498};
        u4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969035, 2130969036, 2130969113, 2130969114,
                2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969601, 2130969602, 2130969603,
                2130969607, 2130969633, 2130969634, 2130969635, 2130969637};
        v4 = new int[]{2130969466, 2130969467, 2130969468};
        w4 = new int[]{16843039, 2130968614, 2130968628, 2130968651, 2130968654, 2130968655, 2130968925, 2130969243};
        F4 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969377};
        G4 = new int[]{16842960, 2130968823};
        H4 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        I4 = new int[]{16843161};
        J4 = new int[]{2130968885};
        K4 = new int[]{16843044, 16843045, 16843074, 2130969458, 2130969474, 2130969510, 2130969511, 2130969513,
                2130969598, 2130969599, 2130969600, 2130969632, 2130969639, 2130969640};
        // Holds only 2130969670, which is also the second value of both U2 and X2.
        L4 = new int[]{2130969670};
        M4 = new int[]{16842754, 16842994, 16843087};
        N4 = new int[]{2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521,
                2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529,
                2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969538,
                2130969539, 2130969540};
        o5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969013, 2130969021, 2130969545, 2130969579};
        C5 = new int[]{2130969577};
        E5 = new int[]{16842766, 16842906, 16843088, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687,
                2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968857, 2130968858,
                2130968859, 2130968860, 2130968861, 2130968862, 2130968928, 2130968929, 2130968930, 2130968931,
                2130968932, 2130968933, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942,
                2130968943, 2130968946, 2130969039, 2130969040, 2130969041, 2130969042, 2130969047, 2130969048,
                2130969049, 2130969050, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969370,
                2130969371, 2130969372, 2130969379, 2130969380, 2130969381, 2130969447, 2130969450, 2130969483,
                2130969484, 2130969485, 2130969486, 2130969487, 2130969506, 2130969507, 2130969508};
        O6 = new int[]{16842804, 2130968934, 2130968935};
        S6 = new int[]{16842927, 16843072, 2130968701, 2130968788, 2130968789, 2130968826, 2130968827, 2130968828,
                2130968829, 2130968830, 2130968831, 2130969210, 2130969211, 2130969244, 2130969252, 2130969322,
                2130969323, 2130969377, 2130969502, 2130969503, 2130969504, 2130969610, 2130969612, 2130969613,
                2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619};
        T6 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968654};
        U6 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969641};
        V6 = new int[]{16842960, 2130968644, 2130968819, 2130968820, 2130968921, 2130969119, 2130969313, 2130969359,
                2130969482, 2130969642, 2130969644};
        W6 = new int[]{2130968823, 2130969412, 2130969413, 2130969414, 2130969415};
        X6 = new int[]{16842752, 16842970, 2130969344, 2130969347, 2130969590};
        Y6 = new int[]{16842964, 2130968654, 2130968655};
        Z6 = new int[]{16842948};
        a7 = new int[]{16842960, 16842994, 16842995};
    }
}
