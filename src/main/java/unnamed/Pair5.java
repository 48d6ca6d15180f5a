package unnamed;

import java.util.Objects;

/**
 * 不可变元组，封装两个异构类型的对象。
 *
 * <p>注意，仅当元素适合用于 HashSet 或 HashMap 时，元组才适合用于 HashSet 或
 * HashMap。
 *
 * @param <F> 第一个成员类型
 * @param <S> 第二个成员类型
 */
public final class Pair5<F, S> {
    public final F first;
    public final S second;

    /**
     * 构造一个元组对象。
     *
     * @param first  第一个成员
     * @param second 第二个成员
     */
    public Pair5(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * 当且仅当 {@code o} 是元组，且两个成员与 {@code this} 的成员对应相等时，返回 true。
     *
     * @param o 与 {@code this} 比较相等性的对象
     * @return 两个对象是否相等
     * @see Objects#equals(Object, Object)
     */
    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null. Member types are not checked, so pairs with different type
        // parameters can still be equal.
        if (!(o instanceof Pair5)) {
            return false;
        }

        Pair5<?, ?> p = (Pair5<?, ?>) o;
        return Objects.equals(p.first, this.first) && Objects.equals(p.second, this.second);
    }

    @Override
    public int hashCode() {
        // XOR of the member hashes, with null counting as 0. Swapped pairs hash alike, and a pair
        // of two equal members hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
