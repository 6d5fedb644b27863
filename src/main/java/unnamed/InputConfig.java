/*
 * Immutable value for a capture stage's input: a main and a postview pipeline edge, an input
 * format and a list of output formats. The constructor rejects null references with
 * NullPointerException. equals accepts any CaptureStage.In and compares it through its getters, so
 * instances of other In implementations holding equal values count as equal, and hashCode uses the
 * same four fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class InputConfig extends CaptureStage.In {

    public final PipelineEdge<CaptureStage.Request> edge;
    public final PipelineEdge<CaptureStage.Request> postviewEdge;
    public final int inputFormat;
    public final List<Integer> outputFormats;

    public InputConfig(PipelineEdge<CaptureStage.Request> edge, PipelineEdge<CaptureStage.Request> postviewEdge, int inputFormat, List<Integer> outputFormats) {
        Objects.requireNonNull(edge, "Null edge");
        this.edge = edge;
        Objects.requireNonNull(postviewEdge, "Null postviewEdge");
        this.postviewEdge = postviewEdge;
        // The int format is stored without a range check. Only the reference arguments are
        // null-checked.
        this.inputFormat = inputFormat;
        Objects.requireNonNull(outputFormats, "Null outputFormats");
        // The list is stored as given, not copied, so later changes by the caller show through the
        // getter, equals and hashCode.
        this.outputFormats = outputFormats;
    }

    @Override
    public PipelineEdge<CaptureStage.Request> getEdge() {
        return this.edge;
    }

    @Override
    public int getInputFormat() {
        return this.inputFormat;
    }

    @Override
    public List<Integer> getOutputFormats() {
        return this.outputFormats;
    }

    @Override
    public PipelineEdge<CaptureStage.Request> getPostviewEdge() {
        return this.postviewEdge;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CaptureStage.In) {
            CaptureStage.In other = (CaptureStage.In) obj;
            if (this.edge.equals(other.getEdge()) && this.postviewEdge.equals(other.getPostviewEdge()) && this.inputFormat == other.getInputFormat() && this.outputFormats.equals(other.getOutputFormats())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 1000003 between XORs. For example,
        // two inputs that differ only in inputFormat differ in the third step's XOR.
        return ((((((this.edge.hashCode() ^ 1000003) * 1000003) ^ this.postviewEdge.hashCode()) * 1000003) ^ this.inputFormat) * 1000003) ^ this.outputFormats.hashCode();
    }

    @Override
    public String toString() {
        return "In{edge=" + this.edge + ", postviewEdge=" + this.postviewEdge + ", inputFormat=" + this.inputFormat + ", outputFormats=" + this.outputFormats + "}";
    }
}
