/*
 * Implements an IntFunction whose result depends on a kind byte fixed at construction.
 * apply(length) switches on that kind and passes the length unchanged to one of thirty static
 * factory methods on CTClientDataImpl, then returns whatever that call produces. An instance holds
 * no other state, so one instance per kind can be reused for any number of calls.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

public final class ArrayFactory implements IntFunction {
    /**
     * Selects the branch in apply. Only 0 to 28 have their own case. Any other byte value takes
     * the default branch, including negative values, since Java bytes are signed.
     */
    public final byte kind;

    public ArrayFactory(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final int length) {
        Object result;
        // Each case assigns result once and breaks, so exactly one factory call runs per apply;
        // for example, kind 4 calls E(length) and nothing else.
        switch(this.kind) {
            case 0:
                result = CTClientDataImpl.n1(length);
                break;
            case 1:
                result = CTClientDataImpl.t(length);
                break;
            case 2:
                result = CTClientDataImpl.z1(length);
                break;
            case 3:
                result = CTClientDataImpl.H0(length);
                break;
            case 4:
                result = CTClientDataImpl.E(length);
                break;
            case 5:
                result = CTClientDataImpl.P0(length);
                break;
            case 6:
                result = CTClientDataImpl.g0(length);
                break;
            case 7:
                result = CTClientDataImpl.B(length);
                break;
            case 8:
                result = CTClientDataImpl.w(length);
                break;
            case 9:
                result = CTClientDataImpl.T1(length);
                break;
            case 10:
                result = CTClientDataImpl.Y(length);
                break;
            case 11:
                result = CTClientDataImpl.I0(length);
                break;
            case 12:
                result = CTClientDataImpl.e0(length);
                break;
            case 13:
                result = CTClientDataImpl.D(length);
                break;
            case 14:
                result = CTClientDataImpl.f1(length);
                break;
            case 15:
                result = CTClientDataImpl.s(length);
                break;
            case 16:
                result = CTClientDataImpl.w1(length);
                break;
            case 17:
                result = CTClientDataImpl.x0(length);
                break;
            case 18:
                result = CTClientDataImpl.A0(length);
                break;
            case 19:
                result = CTClientDataImpl.g1(length);
                break;
            case 20:
                result = CTClientDataImpl.N(length);
                break;
            case 21:
                result = CTClientDataImpl.V1(length);
                break;
            case 22:
                result = CTClientDataImpl.h1(length);
                break;
            case 23:
                result = CTClientDataImpl.C(length);
                break;
            case 24:
                result = CTClientDataImpl.G0(length);
                break;
            case 25:
                result = CTClientDataImpl.i1(length);
                break;
            case 26:
                result = CTClientDataImpl.F1(length);
                break;
            case 27:
                result = CTClientDataImpl.C0(length);
                break;
            case 28:
                result = CTClientDataImpl.R(length);
                break;
            // Catches every kind outside 0 to 28, so kinds 29 and -1 both reach c1(length); the
            // switch itself never throws for an unknown kind.
            default:
                result = CTClientDataImpl.c1(length);
        }

        return result;
    }
}
