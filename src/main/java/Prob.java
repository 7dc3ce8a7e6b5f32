import com.aliasi.chunk.AbstractCharLmRescoringChunker;
import com.aliasi.util.AbstractExternalizable;

import java.io.File;

public class Prob {
    public static void main(String[] args) throws Exception {

        // Missing arguments throw ArrayIndexOutOfBoundsException.
        File chunkerFile    = new File(args[0]); // we expect the first argument to be the path to the model
        String token        = args[1]; // the second argument should be the token

        // load the compiled model
        System.out.println("Reading compiled model from file="+chunkerFile);
        // The cast fails at runtime if the file holds another serialized type.
        AbstractCharLmRescoringChunker chunker =
                (AbstractCharLmRescoringChunker)
                        AbstractExternalizable.readObject(chunkerFile);

        // get the log (base 2) probability estimates for the token given the two language models.
        double log_nonperson = chunker.outLM().log2Estimate(token);
        double log_person    = chunker.chunkLM("PERSON").log2Estimate(token);

        System.out.println("Probability for '"+ token +"' being a:");
        System.out.println("* prob is NON-NE : "+ Math.pow(2, log_nonperson) + " / log = " + log_nonperson);
        System.out.println("* prob is PERSON : "+ Math.pow(2, log_person)    + " / log = " + log_person);

        // Difference of the two log2 estimates, i.e. log2 of the likelihood ratio PERSON over
        // non-entity; positive favours PERSON. Example: -10 for PERSON and -12 for non-entity
        // gives 2, meaning four times likelier.
        System.out.println("* PERSON x       : "+ (   - log_nonperson   + log_person  ));
    }
}
