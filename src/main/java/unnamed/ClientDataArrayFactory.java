/*
 * Forwards an int argument to one of thirty static methods on the client-data implementation class
 * and returns that method's result as an Object. The kind byte, fixed at construction, picks the
 * method, so one instance always calls the same target.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

public final class ClientDataArrayFactory implements IntFunction {
    /**
     * Values 0 to 28 each map to their own method. Every other value, negatives included, reaches
     * the default branch.
     */
    public final byte kind;

    public ClientDataArrayFactory(byte kind) {
        this.kind = kind;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        switch (this.kind) {
            case 0:
                return CTClientDataImpl.K(i);
            case 1:
                return CTClientDataImpl.n0(i);
            case 2:
                return CTClientDataImpl.W(i);
            case 3:
                return CTClientDataImpl.R1(i);
            case 4:
                return CTClientDataImpl.o1(i);
            case 5:
                return CTClientDataImpl.o0(i);
            case 6:
                return CTClientDataImpl.f0(i);
            case 7:
                return CTClientDataImpl.k0(i);
            case 8:
                return CTClientDataImpl.t1(i);
            case 9:
                return CTClientDataImpl.x(i);
            case 10:
                return CTClientDataImpl.y1(i);
            case 11:
                return CTClientDataImpl.k1(i);
            case 12:
                return CTClientDataImpl.s0(i);
            case 13:
                return CTClientDataImpl.u(i);
            case 14:
                return CTClientDataImpl.G1(i);
            case 15:
                return CTClientDataImpl.U0(i);
            case 16:
                return CTClientDataImpl.m1(i);
            case 17:
                return CTClientDataImpl.K1(i);
            case 18:
                return CTClientDataImpl.B0(i);
            case 19:
                return CTClientDataImpl.Q0(i);
            case 20:
                return CTClientDataImpl.J1(i);
            case 21:
                return CTClientDataImpl.p1(i);
            case 22:
                return CTClientDataImpl.Z(i);
            case 23:
                return CTClientDataImpl.q1(i);
            case 24:
                return CTClientDataImpl.b0(i);
            case 25:
                return CTClientDataImpl.j0(i);
            case 26:
                return CTClientDataImpl.T0(i);
            case 27:
                return CTClientDataImpl.x1(i);
            case 28:
                return CTClientDataImpl.r0(i);
            // Reached for kind 29 and for any value outside 0 to 28.
            default:
                return CTClientDataImpl.B1(i);
        }
    }
}
